package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * 功能描述: 状态栏设置帮助类
 */

public class StatusBarHelper {
    /**
     * Each method forwards straight to azl, so all behaviour lives there.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        azl.a(activity, color);
    }

    public static void setStatusBarColorWithAlpha(Activity activity, int color,int alpha) {
        azl.a(activity, color, alpha);
    }


    public static void setStatusBarTransparent(Activity activity) {
        azl.f(activity);
    }

    public static void setStatusBarDark(Activity activity) {
        azl.e(activity);
    }

    public static void setStatusBarDefault(Activity activity) {
        // The cast makes null select the overload whose second parameter is a View.
        azl.b(activity, (View) null);
    }

    public static void setStatusBarColorDefault(Activity activity, int color) {
        // Same call as setStatusBarColorForView with no view.
        azl.a(activity, color, null);
    }

    public static void setStatusBarColorForView(Activity activity, int color,View view) {
        azl.a(activity, color, view);
    }

}
