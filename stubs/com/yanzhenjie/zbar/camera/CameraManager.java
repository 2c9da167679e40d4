/*
 * Stand-in for CameraManager of the ZBar camera module (com.yanzhenjie.zbar.camera). The camera is
 * a device, so this keeps the torch state that switchLight toggles without driving a lamp.
 */
package com.yanzhenjie.zbar.camera;

public class CameraManager {
    private boolean flashLightOn;

    public void switchLight() {
        flashLightOn = !flashLightOn;
    }

    public boolean isFlashLightOn() {
        return flashLightOn;
    }

    void closeDriver() {
        flashLightOn = false;
    }
}
