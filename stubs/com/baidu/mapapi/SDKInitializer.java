package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK (not the SDK: its renderer and servers cannot be had here). It
 * keeps the application context, which the map stand-ins use to load resources.
 */
public class SDKInitializer {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /**
     * Stand-in only: the context given to initialize, or null before it.
     */
    public static Context getContext() {
        return context;
    }
}
