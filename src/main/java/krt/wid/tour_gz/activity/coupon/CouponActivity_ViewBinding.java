/*
 * Binds the five view fields of CouponActivity: the pager, the background, the layout and qrcode
 * overlays and the page counter. The activity declares no click bindings, so unbind only nulls the
 * fields, and it throws if called a second time.
 */
package krt.wid.tour_gz.activity.coupon;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        // Uses the window's decor view as the search root, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or of another type, so the layout must contain
        // all five views.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
        target.page = Utils.findRequiredViewAsType(source, R.id.page, "field 'page'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.bg = null;
        target.layout = null;
        target.qrcode = null;
        target.page = null;
    }
}
