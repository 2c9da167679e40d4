/*
 * Connects DynamicRecordActivity to its layout. The one-argument constructor searches the window's
 * decor view, and the two-argument one looks up R.id.recycler and stores it in recyclerView,
 * failing if the view is missing or is not a RecyclerView. unbind clears that field and may run
 * only once.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DynamicRecordActivity_ViewBinding implements Unbinder {
  private DynamicRecordActivity target;

  @UiThread
  public DynamicRecordActivity_ViewBinding(DynamicRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicRecordActivity_ViewBinding(DynamicRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
