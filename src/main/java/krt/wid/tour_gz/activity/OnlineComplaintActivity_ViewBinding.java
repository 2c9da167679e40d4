/*
 * Binds the activity's views: the constructors look up the content EditText and the recycler by
 * id, from the window's decor view by default, and assign them to the target's fields. unbind
 * nulls them again.
 */
package krt.wid.tour_gz.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OnlineComplaintActivity_ViewBinding implements Unbinder {
  private OnlineComplaintActivity target;

  @UiThread
  public OnlineComplaintActivity_ViewBinding(OnlineComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineComplaintActivity_ViewBinding(OnlineComplaintActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineComplaintActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.mRecyclerView = null;
  }
}
