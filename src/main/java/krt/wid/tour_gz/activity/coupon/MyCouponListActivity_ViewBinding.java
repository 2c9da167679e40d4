/*
 * Finds MyCouponListActivity's annotated views under a root view, assigns them to its fields, and
 * sends taps on the hb and fj views to the activity's onClick. Run it after the layout is
 * inflated. unbind undoes the bindings once and fails on a repeat call.
 */
package krt.wid.tour_gz.activity.coupon;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MyCouponListActivity_ViewBinding implements Unbinder {

    private MyCouponListActivity target;

    /**
     * These references are kept only so that unbind can remove the click listeners; fj and hb have
     * no field on the activity.
     */
    private View fjView;
    private View hbView;

    @UiThread
    public MyCouponListActivity_ViewBinding(MyCouponListActivity target) {
        // Searches the decor view, so all of the window's content is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponListActivity_ViewBinding(final MyCouponListActivity target, View source) {
        this.target = target;
        // A missing id or a view of another class throws IllegalStateException with the quoted
        // field name in the message.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count, "field 'countTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_tag, "field 'recyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fj, "method 'onClick'");
        fjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hb, "method 'onClick'");
        hbView = view;
        // Repeated taps before the main thread's next pass are dropped, so a double tap opens
        // MergeCouponActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null first, so a second unbind hits the check above.
        this.target = null;
        target.indicator = null;
        target.viewpager = null;
        target.layout = null;
        target.logo = null;
        target.countTv = null;
        target.recyclerView = null;
        target.title = null;

        // Removing the listeners ends the views' hold on the activity through the anonymous
        // listener classes.
        fjView.setOnClickListener(null);
        fjView = null;
        hbView.setOnClickListener(null);
        hbView = null;
    }
}
