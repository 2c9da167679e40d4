/*
 * ButterKnife binding that fills the dialog's btn field from its view tree and clears it again on
 * unbind.
 */
package krt.wid.tour_gz.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CouponDdialog_ViewBinding implements Unbinder {
    private CouponDdialog target;

    @UiThread
    public CouponDdialog_ViewBinding(CouponDdialog target) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponDdialog_ViewBinding(CouponDdialog target, View source) {
        this.target = target;

        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponDdialog target = this.target;
        // A second unbind call throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn = null;
    }
}
