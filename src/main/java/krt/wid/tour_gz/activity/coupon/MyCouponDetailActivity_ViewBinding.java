/*
 * Connects MyCouponDetailActivity's annotated fields to views found under a root view and sends
 * taps on the transform and hx views to the activity's onClick. The constructor must run after the
 * layout is inflated. unbind clears every field and listener so that the activity holds no views
 * afterwards, and it may be called only once.
 */
package krt.wid.tour_gz.activity.coupon;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MyCouponDetailActivity_ViewBinding implements Unbinder {

    private MyCouponDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set in the constructor.
     */
    private View transformView;
    private View hxView;

    @UiThread
    public MyCouponDetailActivity_ViewBinding(MyCouponDetailActivity target) {
        // Uses the window's decor view as the root to search, which covers the whole inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponDetailActivity_ViewBinding(final MyCouponDetailActivity target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the quoted field when the id is absent
        // or the view has the wrong class.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", MTitle.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        View view;
        view = Utils.findRequiredView(source, R.id.transform, "field 'transform' and method 'onClick'");
        target.transform = Utils.castView(view, R.id.transform, "field 'transform'", FrameLayout.class);
        transformView = view;
        // Debouncing listeners drop further taps that arrive before the main thread's next pass,
        // so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hx, "field 'hx' and method 'onClick'");
        target.hx = Utils.castView(view, R.id.hx, "field 'hx'", FrameLayout.class);
        hxView = view;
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
        MyCouponDetailActivity target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.img = null;
        target.mTitle = null;
        target.name = null;
        target.discount = null;
        target.content = null;
        target.date = null;
        target.webView = null;
        target.bg = null;
        target.transform = null;
        target.hx = null;

        // Clearing the listeners stops the views from referencing the activity through the
        // anonymous listener classes.
        transformView.setOnClickListener(null);
        transformView = null;
        hxView.setOnClickListener(null);
        hxView = null;
    }
}
