/*
 * ButterKnife binding for GroupNumberAdapter.ViewHolder: the constructor looks up icon, name and
 * userType in the row by id and assigns them to the holder, and unbind clears them again.
 */
package krt.wid.tour_gz.adapter.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupNumberAdapter.ViewHolder target;

  @UiThread
  public GroupNumberAdapter$ViewHolder_ViewBinding(GroupNumberAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is of
    // another type, so the row layout must hold all three ids.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.userType, "field 'userType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNumberAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.userType = null;
  }
}
