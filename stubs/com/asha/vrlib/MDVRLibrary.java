package com.asha.vrlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import com.asha.vrlib.model.BarrelDistortionConfig;
import com.asha.vrlib.model.MDHitEvent;
import com.asha.vrlib.model.MDPinchConfig;
import com.asha.vrlib.strategy.projection.IMDProjectionFactory;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for MD360Player4Android's MDVRLibrary (not the library: its 360° renderer is not
 * rebuilt). It keeps the modes and settings the app gives. On a GLSurfaceView it sets a plain
 * renderer that makes the video's Surface, hands it to the asVideo callback on the main looper and
 * takes each frame from it without drawing it, so the player runs. A motion mode on a device with
 * no rotation sensor goes to the ifNotSupport callback.
 */
public class MDVRLibrary {
    public static final int DISPLAY_MODE_NORMAL = 101;
    public static final int DISPLAY_MODE_GLASS = 102;
    public static final int INTERACTIVE_MODE_MOTION = 1;
    public static final int INTERACTIVE_MODE_TOUCH = 2;
    public static final int INTERACTIVE_MODE_MOTION_WITH_TOUCH = 3;

    private final Builder config;
    private final List<MD360Director> directors = new ArrayList<>();
    private final View view;
    private int interactiveMode;
    private float textureWidth;
    private float textureHeight;
    private IEyePickListener2 eyePickListener;

    private MDVRLibrary(Builder config, View view) {
        this.config = config;
        this.view = view;
        int eyes = config.displayMode == DISPLAY_MODE_GLASS ? 2 : 1;
        for (int i = 0; i < eyes; i++) {
            directors.add(config.directorFactory != null ? config.directorFactory.createDirector(i) : MD360Director.builder().build());
        }
        switchInteractiveMode(config.activity, config.interactiveMode);
        if (view instanceof GLSurfaceView) {
            ((GLSurfaceView) view).setEGLContextClientVersion(2);
            ((GLSurfaceView) view).setRenderer(new VideoRenderer(config.surfaceReadyCallback));
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public int getDisplayMode() {
        return config.displayMode;
    }

    public int getInteractiveMode() {
        return interactiveMode;
    }

    /**
     * Only records the mode and checks for a rotation-vector sensor; unlike the library, it starts
     * no sensor or touch handling to steer the camera.
     */
    public void switchInteractiveMode(Activity activity, int mode) {
        interactiveMode = mode;
        boolean motion = mode == INTERACTIVE_MODE_MOTION || mode == INTERACTIVE_MODE_MOTION_WITH_TOUCH;
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        boolean supported = sensors != null && sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null;
        if (motion && !supported && config.notSupportCallback != null) {
            config.notSupportCallback.onNotSupport(mode);
        }
    }

    /**
     * Only stores the size, and nothing here reads it; the library uses it to fit the video's
     * aspect in its projection.
     */
    public void onTextureResize(float width, float height) {
        textureWidth = width;
        textureHeight = height;
    }

    /**
     * Stored but never called, because this stub has no hotspots for the gaze to hit.
     */
    public void setEyePickChangedListener(IEyePickListener2 listener) {
        eyePickListener = listener;
    }

    /**
     * There are no hotspots, so there is no gaze to reset.
     */
    public void resetEyePick() {
    }

    /**
     * The renderer takes frames from whatever player writes to the Surface, so there is nothing
     * to rebind.
     */
    public void notifyPlayerChanged() {
    }

    public void onResume(Context context) {
        if (view instanceof GLSurfaceView) {
            ((GLSurfaceView) view).onResume();
        }
    }

    public void onPause(Context context) {
        if (view instanceof GLSurfaceView) {
            ((GLSurfaceView) view).onPause();
        }
    }

    /**
     * Empty in this stub; the library uses it to follow the screen's new rotation in motion mode.
     */
    public void onOrientationChanged(Activity activity) {
    }

    /**
     * Only drops the gaze listener; the library also releases its GL and sensor resources.
     */
    public void onDestroy() {
        eyePickListener = null;
    }

    private static class VideoRenderer implements GLSurfaceView.Renderer {
        private final IOnSurfaceReadyCallback callback;
        private SurfaceTexture texture;

        VideoRenderer(IOnSurfaceReadyCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
            int[] names = new int[1];
            GLES20.glGenTextures(1, names, 0);
            texture = new SurfaceTexture(names[0]);
            final Surface surface = new Surface(texture);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSurfaceReady(surface);
                    }
                }
            });
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            texture.updateTexImage();
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }

    public static class Builder {
        private final Activity activity;
        private int displayMode = DISPLAY_MODE_NORMAL;
        private int interactiveMode = INTERACTIVE_MODE_MOTION;
        private IOnSurfaceReadyCallback surfaceReadyCallback;
        private INotSupportCallback notSupportCallback;
        /**
         * The pinch, director, projection and lens settings below are stored but never applied to
         * drawing here, whereas the library uses them for pinch zoom, custom projections and
         * glass-mode distortion.
         */
        private MDPinchConfig pinchConfig = new MDPinchConfig();
        private boolean pinchEnabled;
        private MD360DirectorFactory directorFactory;
        private IMDProjectionFactory projectionFactory;
        private BarrelDistortionConfig barrelDistortionConfig = new BarrelDistortionConfig();

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder displayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder interactiveMode(int interactiveMode) {
            this.interactiveMode = interactiveMode;
            return this;
        }

        public Builder asVideo(IOnSurfaceReadyCallback callback) {
            this.surfaceReadyCallback = callback;
            return this;
        }

        public Builder ifNotSupport(INotSupportCallback callback) {
            this.notSupportCallback = callback;
            return this;
        }

        public Builder pinchConfig(MDPinchConfig pinchConfig) {
            this.pinchConfig = pinchConfig;
            return this;
        }

        public Builder pinchEnabled(boolean pinchEnabled) {
            this.pinchEnabled = pinchEnabled;
            return this;
        }

        public Builder directorFactory(MD360DirectorFactory directorFactory) {
            this.directorFactory = directorFactory;
            return this;
        }

        public Builder projectionFactory(IMDProjectionFactory projectionFactory) {
            this.projectionFactory = projectionFactory;
            return this;
        }

        public Builder barrelDistortionConfig(BarrelDistortionConfig config) {
            this.barrelDistortionConfig = config;
            return this;
        }

        public MDVRLibrary build(View view) {
            return new MDVRLibrary(this, view);
        }
    }

    public interface IOnSurfaceReadyCallback {
        void onSurfaceReady(Surface surface);
    }

    public interface INotSupportCallback {
        void onNotSupport(int mode);
    }

    public interface IEyePickListener2 {
        void onHotspotHit(MDHitEvent hitEvent);
    }
}
