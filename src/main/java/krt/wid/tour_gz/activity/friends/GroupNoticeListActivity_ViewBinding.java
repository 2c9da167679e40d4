/*
 * Connects GroupNoticeListActivity's title bar, list and swipe layout fields to the views in its
 * layout. The one-argument constructor searches the activity's window decor view. unbind nulls
 * those fields and throws if called twice; no click handlers are bound here.
 */
package krt.wid.tour_gz.activity.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupNoticeListActivity_ViewBinding implements Unbinder {
  private GroupNoticeListActivity target;

  @UiThread
  public GroupNoticeListActivity_ViewBinding(GroupNoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNoticeListActivity_ViewBinding(GroupNoticeListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNoticeListActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;
    target.swipe = null;
  }
}
