package com.asha.vrlib;

/**
 * Stand-in for MD360Player4Android's MD360DirectorFactory (not the library): makes the camera
 * for each eye (index 0 and, in glass mode, 1).
 */
public abstract class MD360DirectorFactory {
    public abstract MD360Director createDirector(int index);
}
