package com.asha.vrlib.strategy.projection;

/**
 * Stand-in for MD360Player4Android's AbsProjectionStrategy (not the library: its renderer cannot
 * be had here): a way of mapping the video onto the view.
 */
public abstract class AbsProjectionStrategy {
}
