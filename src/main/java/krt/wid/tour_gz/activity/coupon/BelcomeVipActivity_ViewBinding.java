/*
 * Connects BelcomeVipActivity to its layout. The constructors look up the recycler and the pay
 * view under a root view, store the recycler in the activity's field and route debounced clicks on
 * pay to the activity's onClick. unbind undoes both and can succeed only once.
 */
package krt.wid.tour_gz.activity.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BelcomeVipActivity_ViewBinding implements Unbinder {
    private BelcomeVipActivity target;

    private View payView;

    @UiThread
    public BelcomeVipActivity_ViewBinding(BelcomeVipActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BelcomeVipActivity_ViewBinding(final BelcomeVipActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.pay, "method 'onClick'");
        // Kept so unbind can detach the click listener from this exact view.
        payView = view;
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
        BelcomeVipActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        payView.setOnClickListener(null);
        payView = null;

    }
}
