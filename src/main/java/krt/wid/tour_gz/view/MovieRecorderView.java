/*
 * Records a video of up to ten seconds from the camera while showing its preview on this surface.
 * initCamera opens the camera and starts the preview. record opens it if needed, hands it to a
 * MediaRecorder writing into a new cache file, and schedules a one-second tick on the main thread.
 * Each tick reports the remaining time and elapsed seconds; the tenth stops the take and tells the
 * completion listener. stop cancels the tick, then releases the recorder and the camera and nulls
 * both, so a later record or initCamera opens the camera afresh.
 */
package krt.wid.tour_gz.view;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;

/**
 * Camera preview that records a short video (at most 10 s) to a file in the cache directory,
 * reporting each elapsed second and the end of the take.
 */
public class MovieRecorderView extends SurfaceView {

    /**
     * Caps the take length and also sets the remaining-time figure passed to the progress
     * listener.
     */
    private static final int MAX_SECONDS = 10;

    /**
     * Bound to the main looper, so the tick, and both listeners it calls, run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private MediaRecorder recorder;
    private File recordFile;
    private int timeCount;
    private OnRecordProgressListener progressListener;
    private OnRecordCompleteListener completeListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            timeCount++;
            if (progressListener != null) {
                // After the third tick timeCount is 3, so the listener gets (10 - 3) * 1000 = 7000
                // ms left and 3 seconds done.
                progressListener.onRecordProgress((MAX_SECONDS - timeCount) * 1000, timeCount);
            }
            // Completion is reported only from here; a take ended early by an outside stop() call
            // never reaches onRecordComplete.
            if (timeCount >= MAX_SECONDS) {
                stop();
                if (completeListener != null) {
                    completeListener.onRecordComplete();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public MovieRecorderView(Context context) {
        this(context, null);
    }

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Opens the camera and shows its preview on this view.
     */
    public void initCamera() throws IOException {
        // An open camera is reused, which lets record() call this even when the preview is already
        // running.
        if (camera != null) {
            return;
        }
        // Camera.open() opens the first back-facing camera and returns null when the device has
        // none.
        camera = Camera.open();
        if (camera == null) {
            throw new IOException("no camera");
        }
        SurfaceHolder holder = getHolder();
        camera.setPreviewDisplay(holder);
        // Turns the preview a quarter turn to fit a portrait screen; setOrientationHint below
        // marks the file with the same angle.
        camera.setDisplayOrientation(90);
        camera.startPreview();
    }

    /**
     * Starts a new take; the listener hears when the take reaches its maximum length.
     */
    public void record(OnRecordCompleteListener listener) {
        completeListener = listener;
        timeCount = 0;
        // Each take gets a new file named by the current time in milliseconds, so earlier takes
        // are not overwritten.
        recordFile = new File(getContext().getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        try {
            initCamera();
            // The camera must be unlocked before MediaRecorder.setCamera, or the recorder cannot
            // use it.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // MediaRecorder needs this order: sources, then output format, then encoders and
            // output file, then prepare, then start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setOrientationHint(90);
            recorder.setPreviewDisplay(getHolder().getSurface());
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Any failure while setting up releases whatever was opened. No tick is scheduled and
            // no listener hears of it, though recordFile already names the unwritten file.
            stop();
            return;
        }
        // The first tick comes one second after recording starts.
        handler.postDelayed(tick, 1000);
    }

    /**
     * Ends the take (if any) and releases the camera.
     */
    public void stop() {
        // The pending tick is removed first, so it cannot run against a released recorder.
        handler.removeCallbacks(tick);
        if (recorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no usable data was recorded,
                // for example when stopped at once. It is caught so that release still happens.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            // Nulling the camera lets the next initCamera open it again.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public File getRecordFile() {
        return recordFile;
    }

    /**
     * @return the seconds recorded in the current take
     */
    public int getTimeCount() {
        return timeCount;
    }

    public void setOnRecordProgressListener(OnRecordProgressListener listener) {
        progressListener = listener;
    }

    public interface OnRecordCompleteListener {
        void onRecordComplete();
    }

    public interface OnRecordProgressListener {
        void onRecordProgress(int millisToFinish, int currentSeconds);
    }
}
