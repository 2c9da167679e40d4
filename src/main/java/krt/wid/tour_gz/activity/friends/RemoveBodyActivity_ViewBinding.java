/*
 * Binds RemoveBodyActivity's single IndexableLayout field from the R.id.index view, with the
 * one-argument constructor using the window's decor view as root, and clears it again in unbind.
 * The lookup throws if the id is missing or the view is not an IndexableLayout. A second unbind
 * throws because the first call drops the target.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import me.yokeyword.indexablerv.IndexableLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RemoveBodyActivity_ViewBinding implements Unbinder {
  private RemoveBodyActivity target;

  @UiThread
  public RemoveBodyActivity_ViewBinding(RemoveBodyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveBodyActivity_ViewBinding(RemoveBodyActivity target, View source) {
    this.target = target;

    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.index, "field 'mIndexableLayout'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveBodyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexableLayout = null;
  }
}
