/*
 * Finds the RecyclerView of YCouponSingleListActivity by resource id, assigns it to the activity's
 * field and clears it again on unbind. The lookup throws if the layout lacks that view or if the
 * view is not a RecyclerView.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YCouponSingleListActivity_ViewBinding implements Unbinder {
  private YCouponSingleListActivity target;

  @UiThread
  public YCouponSingleListActivity_ViewBinding(YCouponSingleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCouponSingleListActivity_ViewBinding(YCouponSingleListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YCouponSingleListActivity target = this.target;
    // Unbinding twice is rejected, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
