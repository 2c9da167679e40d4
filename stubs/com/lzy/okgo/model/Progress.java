/*
 * Stand-in for OkGo 3's com.lzy.okgo.model.Progress: how far an upload or download has come.
 */
package com.lzy.okgo.model;

public class Progress {

    /** Bytes moved so far / bytes in all, from 0 to 1 (0 while the length is not known). */
    public float fraction;

    public Progress(long currentSize, long totalSize) {
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
    }
}
