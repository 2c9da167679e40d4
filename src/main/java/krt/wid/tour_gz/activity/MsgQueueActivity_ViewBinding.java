/*
 * Binds the recycler view of MsgQueueActivity by id and clears it again on unbind. The
 * one-argument constructor looks the view up in the activity's decor view.
 */
package krt.wid.tour_gz.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MsgQueueActivity_ViewBinding implements Unbinder {
  private MsgQueueActivity target;

  @UiThread
  public MsgQueueActivity_ViewBinding(MsgQueueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgQueueActivity_ViewBinding(MsgQueueActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgQueueActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
