/*
 * Connects YCouponShopActivity's recycler, swipe-refresh layout and empty image to their views by
 * resource id, and sets those fields back to null on unbind. ButterKnife's Utils throws if any of
 * these views is missing from the source or has another type, so the layout must contain all
 * three.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YCouponShopActivity_ViewBinding implements Unbinder {
  private YCouponShopActivity target;

  @UiThread
  public YCouponShopActivity_ViewBinding(YCouponShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCouponShopActivity_ViewBinding(YCouponShopActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YCouponShopActivity target = this.target;
    // A second unbind call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.emptyView = null;
  }
}
