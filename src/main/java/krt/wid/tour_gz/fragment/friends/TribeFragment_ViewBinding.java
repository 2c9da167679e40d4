/*
 * Links TribeFragment's recycler field to the R.id.recycler view on construction and clears it
 * again on unbind.
 */
package krt.wid.tour_gz.fragment.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TribeFragment_ViewBinding implements Unbinder {
  private TribeFragment target;

  @UiThread
  public TribeFragment_ViewBinding(TribeFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeFragment target = this.target;
    // A second unbind throws, so each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
