/*
 * Binds GuideActivity's pager and indicator from a root view, which is the decor view when only
 * the activity is given. A missing or wrongly typed view makes the lookup fail. unbind clears both
 * fields and the target, and calling it twice throws IllegalStateException.
 */
package krt.wid.tour_gz.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Description: 引导页
 */

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source){
        this.target=target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeat call fails at the check above.
        this.target = null;

        target.mViewPager = null;
        target.mIndicator = null;
    }
}
