/*
 * Looks up the recycler view in MyBookActivity's layout, stores it in the activity's field, and
 * clears that field again on unbind.
 */
package krt.wid.tour_gz.activity.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MyBookActivity_ViewBinding implements Unbinder {
  private MyBookActivity target;

  @UiThread
  public MyBookActivity_ViewBinding(MyBookActivity target) {
    // With no root given, the search for views starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookActivity_ViewBinding(MyBookActivity target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.recycler view or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookActivity target = this.target;
    // unbind can succeed only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
