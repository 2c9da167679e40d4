package com.asha.vrlib.strategy.projection;

/**
 * Stand-in for MD360Player4Android's IMDProjectionFactory (not the library): makes the projection
 * for a custom projection mode, or null.
 */
public interface IMDProjectionFactory {
    AbsProjectionStrategy createStrategy(int mode);
}
