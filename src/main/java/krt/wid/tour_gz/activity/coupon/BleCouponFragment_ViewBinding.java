/*
 * Binds BleCouponFragment to a given root view. It stores the image view in img and sends
 * debounced clicks on the get control to the fragment's no-argument onClick. unbind clears the
 * field and the listener, and throws if it is called twice.
 */
package krt.wid.tour_gz.activity.coupon;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BleCouponFragment_ViewBinding implements Unbinder {
    private BleCouponFragment target;

    private View getButton;

    @UiThread
    public BleCouponFragment_ViewBinding(final BleCouponFragment target, View source) {
        this.target = target;

        View view;
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // The clicked view is not passed on, because the fragment's handler takes no argument.
        view = Utils.findRequiredView(source, R.id.get, "method 'onClick'");
        // Kept so unbind can remove the listener it set here.
        getButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BleCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;

        getButton.setOnClickListener(null);
        getButton = null;

    }
}
