/*
 * Binds CardHdFragment's recycler view and swipe-refresh layout from the inflated layout by id,
 * and clears them again on unbind. A required view that is missing from the layout makes the
 * lookup throw, naming the field.
 */
package krt.wid.tour_gz.fragment.yearcard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CardHdFragment_ViewBinding implements Unbinder {
  private CardHdFragment target;

  @UiThread
  public CardHdFragment_ViewBinding(CardHdFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHdFragment target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
