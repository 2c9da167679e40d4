/*
 * Stand-in for ScanCallback of the ZBar camera module (com.yanzhenjie.zbar.camera). Told the text
 * decoded from a code in the preview.
 */
package com.yanzhenjie.zbar.camera;

public interface ScanCallback {
    void onScanResult(String content);
}
