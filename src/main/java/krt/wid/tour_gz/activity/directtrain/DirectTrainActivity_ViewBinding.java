/*
 * Wires the activity's recycler field to the R.id.recycler view and clears it on unbind. The
 * one-argument constructor searches under the window's decor view.
 */
package krt.wid.tour_gz.activity.directtrain;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DirectTrainActivity_ViewBinding implements Unbinder {
  private DirectTrainActivity target;

  @UiThread
  public DirectTrainActivity_ViewBinding(DirectTrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectTrainActivity_ViewBinding(DirectTrainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or not a RecyclerView, and names the
    // field in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectTrainActivity target = this.target;
    // Nulling target makes a second unbind call fail here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
