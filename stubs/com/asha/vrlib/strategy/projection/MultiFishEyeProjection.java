package com.asha.vrlib.strategy.projection;

import com.asha.vrlib.common.MDDirection;

/**
 * Stand-in for MD360Player4Android's MultiFishEyeProjection (not the library): the projection of
 * a video made of fish-eye images side by side in a direction, each of the given radius.
 */
public class MultiFishEyeProjection extends AbsProjectionStrategy {
    private final float radius;
    private final MDDirection direction;

    public MultiFishEyeProjection(float radius, MDDirection direction) {
        this.radius = radius;
        this.direction = direction;
    }
}
