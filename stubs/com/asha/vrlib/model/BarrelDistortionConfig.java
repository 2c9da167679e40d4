package com.asha.vrlib.model;

/**
 * Stand-in for MD360Player4Android's BarrelDistortionConfig (not the library): the lens
 * correction used in glass mode.
 */
public class BarrelDistortionConfig {
    private boolean defaultEnabled;
    private float scale = 0.95f;

    public BarrelDistortionConfig setDefaultEnabled(boolean defaultEnabled) {
        this.defaultEnabled = defaultEnabled;
        return this;
    }

    public BarrelDistortionConfig setScale(float scale) {
        this.scale = scale;
        return this;
    }
}
