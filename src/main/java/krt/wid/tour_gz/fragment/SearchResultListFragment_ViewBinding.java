/*
 * Binds SearchResultListFragment's recycler field from the inflated view and clears it on unbind.
 */
package krt.wid.tour_gz.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SearchResultListFragment_ViewBinding implements Unbinder {
  private SearchResultListFragment target;

  @UiThread
  public SearchResultListFragment_ViewBinding(SearchResultListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultListFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
