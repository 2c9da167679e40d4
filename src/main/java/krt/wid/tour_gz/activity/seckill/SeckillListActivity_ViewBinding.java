/*
 * Connects SeckillListActivity's recycler field to the view with id recycler, and clears that
 * field again on unbind.
 */
package krt.wid.tour_gz.activity.seckill;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SeckillListActivity_ViewBinding implements Unbinder {
  private SeckillListActivity target;

  @UiThread
  public SeckillListActivity_ViewBinding(SeckillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up the view in the source tree and throws if it is missing or is not a RecyclerView.
   */
  @UiThread
  public SeckillListActivity_ViewBinding(SeckillListActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillListActivity target = this.target;
    // Throws on a second unbind, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
