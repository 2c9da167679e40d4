/*
 * Static adapters over StatusBarUtil from com.jaeger.library, giving app-level names to its color,
 * transparency, light-mode and translucency calls.
 */
package unnamed;

import com.jaeger.library.StatusBarUtil;

import android.app.Activity;
import android.view.View;

/**
 * 功能描述: 状态栏设置帮助类
 */

public class StatusBarHelper {
    /**
     * Each method forwards straight to StatusBarUtil, so all behaviour lives there.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        StatusBarUtil.setColor(activity, color);
    }

    public static void setStatusBarColorWithAlpha(Activity activity, int color,int alpha) {
        // alpha is forwarded as StatusBarUtil's alpha argument for the tinted bar.
        StatusBarUtil.setColor(activity, color, alpha);
    }


    public static void setStatusBarTransparent(Activity activity) {
        StatusBarUtil.setTransparent(activity);
    }

    public static void setStatusBarDark(Activity activity) {
        // Delegates to StatusBarUtil.setLightMode.
        StatusBarUtil.setLightMode(activity);
    }

    public static void setStatusBarDefault(Activity activity) {
        // Passes a null view, so no view is given to offset below the bar.
        StatusBarUtil.setTranslucentForImageView(activity, (View) null);
    }

    public static void setStatusBarColorDefault(Activity activity, int color) {
        StatusBarUtil.setTranslucentForImageView(activity, color, null);
    }

    public static void setStatusBarColorForView(Activity activity, int color,View view) {
        // view is the view passed to StatusBarUtil for offsetting below the translucent bar.
        StatusBarUtil.setTranslucentForImageView(activity, color, view);
    }

}
