/*
 * Butter Knife binding for MineCouponActivity: it looks up the eight annotated views by id, stores
 * them in the activity's fields, and unbind clears them again. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches any given root.
 */
package krt.wid.tour_gz.activity.coupon;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MineCouponActivity_ViewBinding implements Unbinder {
    private MineCouponActivity target;

    @UiThread
    public MineCouponActivity_ViewBinding(MineCouponActivity target) {
        // The views are found only if the activity's layout has already been set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCouponActivity_ViewBinding(MineCouponActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has the wrong type, naming
        // the field in its message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.vipLayout = Utils.findRequiredViewAsType(source, R.id.vip_layout, "field 'vipLayout'", LinearLayout.class);
        target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normalLayout'", LinearLayout.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", MTitle.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCouponActivity target = this.target;
        // A second unbind throws, since target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv = null;
        target.vipLayout = null;
        target.normalLayout = null;
        target.indicator = null;
        target.viewPager = null;
        target.mTitle = null;
        target.date = null;
    }
}
