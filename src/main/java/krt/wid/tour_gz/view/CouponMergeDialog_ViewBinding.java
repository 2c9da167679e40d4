/*
 * ButterKnife binding that assigns the dialog's recyclerView field from the view tree and nulls it
 * on unbind.
 */
package krt.wid.tour_gz.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CouponMergeDialog_ViewBinding implements Unbinder {
    private CouponMergeDialog target;

    @UiThread
    public CouponMergeDialog_ViewBinding(CouponMergeDialog target) {
        // Searches the window's decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponMergeDialog_ViewBinding(CouponMergeDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when no view with id recycler exists or when that view is
        // not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponMergeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target makes any second unbind call throw.
        this.target = null;

        target.recyclerView = null;
    }
}
