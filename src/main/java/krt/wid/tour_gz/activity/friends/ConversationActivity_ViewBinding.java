/*
 * Butterknife binding for ConversationActivity. The constructor finds the required title view, by
 * default in the window's decor view, and assigns it to the activity. unbind nulls that field and
 * throws if it is called a second time.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
