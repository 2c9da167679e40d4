package krt.wid.tour_gz.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Binds SearchFragment's three view fields by id from the inflated view. unbind clears those
 * fields and the target reference.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler, "field 'hotRecyclerView'", RecyclerView.class);
    target.histroyRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'histroyRecyclerView'", RecyclerView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotRecyclerView = null;
    target.histroyRecyclerView = null;
    target.history = null;
  }
}
