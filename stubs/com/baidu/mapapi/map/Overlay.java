package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * Stand-in for the Baidu map SDK's Overlay (not the SDK): something added to the map, with the
 * app's extra data.
 */
public class Overlay {
    private Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
