/*
 * Butter Knife binding that fills SystemContactActivity's mIndexableLayout from the layout's index
 * view and fails if that view is missing or of another type. unbind clears the field, and a second
 * call throws IllegalStateException.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import me.yokeyword.indexablerv.IndexableLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SystemContactActivity_ViewBinding implements Unbinder {
  private SystemContactActivity target;

  @UiThread
  public SystemContactActivity_ViewBinding(SystemContactActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemContactActivity_ViewBinding(SystemContactActivity target, View source) {
    this.target = target;

    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.index, "field 'mIndexableLayout'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexableLayout = null;
  }
}
