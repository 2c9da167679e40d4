/*
 * ButterKnife binding for YCouponListFragment: sets its recycler view field from the view with id
 * recycler and clears it on unbind. Unbinding twice throws.
 */
package krt.wid.tour_gz.fragment.yearcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YCouponListFragment_ViewBinding implements Unbinder {
  private YCouponListFragment target;

  @UiThread
  public YCouponListFragment_ViewBinding(YCouponListFragment target, View source) {
    this.target = target;

    // The layout id is recycler while the field is mRecyclerView; the description string names the
    // field so that a missing view can be traced.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YCouponListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
