/*
 * Binds Cell136Fragment's recycler field to the R.id.recycler view when constructed. It clears
 * that field on unbind. findRequiredViewAsType throws if that view is missing or is not a
 * RecyclerView.
 */
package krt.wid.tour_gz.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class Cell136Fragment_ViewBinding implements Unbinder {
  private Cell136Fragment target;

  @UiThread
  public Cell136Fragment_ViewBinding(Cell136Fragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Cell136Fragment target = this.target;
    // Unbinding works once per binding; a second call throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
