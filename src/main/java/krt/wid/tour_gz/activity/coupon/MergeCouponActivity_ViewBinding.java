/*
 * Finds the recycler view in the merge-coupon layout, stores it in
 * MergeCouponActivity.recyclerView, and nulls it on unbind; a second unbind throws
 * IllegalStateException.
 */
package krt.wid.tour_gz.activity.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MergeCouponActivity_ViewBinding implements Unbinder {
  private MergeCouponActivity target;

  @UiThread
  public MergeCouponActivity_ViewBinding(MergeCouponActivity target) {
    // The root is the decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeCouponActivity_ViewBinding(MergeCouponActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
