/*
 * Stand-in for CameraPreview of the ZBar camera module (com.yanzhenjie.zbar.camera), whose served
 * 1.0.0 lacks getCameraManager and whose camera and native decoder are devices this build does not
 * drive. A plain dark view while "scanning"; a run hands it a decoded text with deliverResult, as
 * the camera would, and it reaches the scan callback only between start() and stop().
 */
package com.yanzhenjie.zbar.camera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CameraPreview extends FrameLayout {
    private final CameraManager cameraManager = new CameraManager();
    private ScanCallback callback;
    private boolean previewing;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(32, 32, 32));
        TextView label = new TextView(context);
        label.setText("Camera");
        label.setTextColor(Color.LTGRAY);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setScanCallback(ScanCallback callback) {
        this.callback = callback;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public boolean start() {
        previewing = true;
        return true;
    }

    public void stop() {
        previewing = false;
        cameraManager.closeDriver();
    }

    /** A decoded code from the preview, as the camera's decoder would hand it on. */
    public void deliverResult(final String content) {
        post(new Runnable() {
            @Override
            public void run() {
                if (previewing && callback != null) callback.onScanResult(content);
            }
        });
    }
}
