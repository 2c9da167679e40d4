/*
 * Connects HotelDetailActivity to its layout: the constructor looks up each view by id, stores it
 * in the activity's fields, and gives every clickable view a listener that forwards to the
 * activity's onClick. Views that only carry a click, call and nav, are kept in private fields like
 * the others, so unbind can later remove all seven listeners and clear every field. Construction
 * must happen after the layout is set, because each lookup is required and fails when the id is
 * absent, and unbind may be called only once.
 */
package krt.wid.tour_gz.activity.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class HotelDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which also marks the binding as cleared.
     */
    private HotelDetailActivity target;

    /**
     * Clickable views are kept only so unbind can detach their listeners.
     */
    private View viewCall;
    private View viewIn;
    private View viewOut;
    private View viewPicImgLine;
    private View viewVideoImg;
    private View viewVrImg;
    private View viewNav;

    @UiThread
    public HotelDetailActivity_ViewBinding(HotelDetailActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelDetailActivity_ViewBinding(final HotelDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        // Clickable fields are fetched as plain Views first, so the same instance can be cast into
        // the field and also remembered for unbinding.
        view = Utils.findRequiredView(source, R.id.in, "field 'in' and method 'onClick'");
        target.in = Utils.castView(view, R.id.in, "field 'in'", TextView.class);
        viewIn = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, then forwards the clicked view to target.onClick, where its id selects the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.out, "field 'out' and method 'onClick'");
        target.out = Utils.castView(view, R.id.out, "field 'out'", TextView.class);
        viewOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
        target.ts = Utils.findRequiredViewAsType(source, R.id.ts, "field 'ts'", ImageView.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
        // Bound as a plain View because only its visibility is changed.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.videoImg, "field 'videoImg' and method 'onClick'");
        target.videoImg = Utils.castView(view, R.id.videoImg, "field 'videoImg'", ImageView.class);
        viewVideoImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.vrImg, "field 'vrImg' and method 'onClick'");
        target.vrImg = Utils.castView(view, R.id.vrImg, "field 'vrImg'", ImageView.class);
        viewVrImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.picImg = Utils.findRequiredViewAsType(source, R.id.picImg, "field 'picImg'", ImageView.class);
        target.picNum = Utils.findRequiredViewAsType(source, R.id.picNum, "field 'picNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.picImgLine, "field 'picImgLine' and method 'onClick'");
        target.picImgLine = Utils.castView(view, R.id.picImgLine, "field 'picImgLine'", FrameLayout.class);
        viewPicImgLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // call and nav have no field in the activity; only their click is bound.
        view = Utils.findRequiredView(source, R.id.call, "method 'onClick'");
        viewCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav, "method 'onClick'");
        viewNav = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelDetailActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.img = null;
        target.distance = null;
        target.name = null;
        target.address = null;
        target.in = null;
        target.out = null;
        target.count = null;
        target.mRecyclerView = null;
        target.mWebView = null;
        target.ts = null;
        target.timeLayout = null;
        target.divider = null;
        target.bgImg = null;
        target.videoImg = null;
        target.vrImg = null;
        target.picImg = null;
        target.picNum = null;
        target.picImgLine = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listener objects that point back to the activity.
        viewIn.setOnClickListener(null);
        viewIn = null;
        viewOut.setOnClickListener(null);
        viewOut = null;
        viewVideoImg.setOnClickListener(null);
        viewVideoImg = null;
        viewVrImg.setOnClickListener(null);
        viewVrImg = null;
        viewPicImgLine.setOnClickListener(null);
        viewPicImgLine = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
        viewNav.setOnClickListener(null);
        viewNav = null;
    }
}
