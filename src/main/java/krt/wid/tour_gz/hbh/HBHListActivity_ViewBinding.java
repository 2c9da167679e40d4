/*
 * Binds the activity's recyclerView field to the view with id recycler, found by default under the
 * window's decor view, and clears that field again in unbind.
 */
package krt.wid.tour_gz.hbh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class HBHListActivity_ViewBinding implements Unbinder {
  private HBHListActivity target;

  @UiThread
  public HBHListActivity_ViewBinding(HBHListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HBHListActivity_ViewBinding(HBHListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HBHListActivity target = this.target;
    // Calling unbind a second time throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
