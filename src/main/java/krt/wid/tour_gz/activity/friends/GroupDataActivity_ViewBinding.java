/*
 * Binds the title bar and the view pager of GroupDataActivity by id and attaches no click
 * listeners. The one-argument constructor searches the window's decor view. unbind clears both
 * fields and throws if it is called a second time.
 */
package krt.wid.tour_gz.activity.friends;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupDataActivity_ViewBinding implements Unbinder {
  private GroupDataActivity target;

  @UiThread
  public GroupDataActivity_ViewBinding(GroupDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDataActivity_ViewBinding(GroupDataActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind reach the guard above.
    this.target = null;

    target.title = null;
    target.viewpager = null;
  }
}
