/*
 * Binds CouponBleDetailActivity to its layout. The constructors look up the name, shop, count,
 * pager and recycler views under a root view and store them in the activity's fields. The shop
 * view also forwards debounced clicks to the activity's onClick with the clicked view, which the
 * activity switches on by id. unbind nulls every field and removes the listener, and it throws if
 * the bindings were already cleared.
 */
package krt.wid.tour_gz.activity.coupon;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CouponBleDetailActivity_ViewBinding implements Unbinder {
    private CouponBleDetailActivity target;

    private View shopView;

    @UiThread
    public CouponBleDetailActivity_ViewBinding(CouponBleDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponBleDetailActivity_ViewBinding(final CouponBleDetailActivity target, View source) {
        this.target = target;

        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // shop is both a field and a click target, so it is looked up once as a plain View and
        // then cast; castView throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.shop, "field 'shop' and method 'onClick'");
        target.shop = Utils.castView(view, R.id.shop, "field 'shop'", TextView.class);
        // Kept separately so unbind can detach the listener even after the shop field is nulled.
        shopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through because the activity's onClick switches on
                // its id.
                target.onClick(p0);
            }
        });
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponBleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.shop = null;
        target.countTv = null;
        target.viewPager = null;
        target.recyclerView = null;

        // Removing the listener stops later clicks from reaching the activity after unbinding.
        shopView.setOnClickListener(null);
        shopView = null;

    }
}
