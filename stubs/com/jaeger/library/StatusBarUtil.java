/*
 * Stand-in for StatusBarUtil (com.jaeger.library), which no registry here serves: sets the
 * window's status bar colour, translucency and light (dark-icon) mode through the window flags
 * of API 21 and later.
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class StatusBarUtil {

    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, DEFAULT_STATUS_BAR_ALPHA);
    }

    /** The bar in color darkened by statusBarAlpha (0 keeps the colour, 255 makes it black). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, statusBarAlpha));
        setRootFitsSystemWindows(activity, true);
    }

    /** The content draws under a transparent bar. */
    public static void setTransparent(Activity activity) {
        setTranslucentForImageView(activity, 0, null);
    }

    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, DEFAULT_STATUS_BAR_ALPHA, needOffsetView);
    }

    /**
     * The content (e.g. a header image) draws under a bar of black at statusBarAlpha;
     * needOffsetView, if given, is moved down by the bar's height to stay below it.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setRootFitsSystemWindows(activity, false);
        if (needOffsetView != null && !OFFSET_VIEWS.containsKey(needOffsetView)) {
            ViewGroup.LayoutParams params = needOffsetView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin += statusBarHeight(activity);
                needOffsetView.setLayoutParams(params);
            }
            OFFSET_VIEWS.put(needOffsetView, true);
        }
    }

    /** Dark status bar icons, for a light bar (API 23 and later). */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** The views already moved below the bar, so that a second call does not move them again. */
    private static final Map<View, Boolean> OFFSET_VIEWS = new WeakHashMap<>();

    private static int darken(int color, int alpha) {
        if (alpha == 0) return color;
        float a = 1 - alpha / 255f;
        return Color.argb(255, (int) (Color.red(color) * a + .5), (int) (Color.green(color) * a + .5),
                (int) (Color.blue(color) * a + .5));
    }

    private static void setRootFitsSystemWindows(Activity activity, boolean fit) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fit);
            if (root instanceof ViewGroup) ((ViewGroup) root).setClipToPadding(fit);
        }
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
