/*
 * Binds BusinessCircleListActivity's title bar, recycler and swipe layout to views found by id,
 * and nulls them again on unbind. No click handlers are bound, so unbind only clears fields, and
 * calling it a second time throws.
 */
package krt.wid.tour_gz.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BusinessCircleListActivity_ViewBinding implements Unbinder {
  private BusinessCircleListActivity target;

  @UiThread
  public BusinessCircleListActivity_ViewBinding(BusinessCircleListActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCircleListActivity_ViewBinding(BusinessCircleListActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and casts the view to the declared field type; it fails
    // with the given description otherwise.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MTitle.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCircleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.recycler = null;
    target.swipe = null;
  }
}
