/*
 * Connects UseSuccessActivity to its layout at bind time and undoes the connection in unbind. The
 * constructor looks up the content TextView and the finish view inside the source view, and the
 * finish view's clicks are routed to the activity's no-argument onClick. unbind clears the stored
 * target first, so a second call to unbind throws.
 */
package krt.wid.tour_gz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UseSuccessActivity_ViewBinding implements Unbinder {
  private UseSuccessActivity target;

  private View viewFinish;

  @UiThread
  public UseSuccessActivity_ViewBinding(UseSuccessActivity target) {
    // With no source view given, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseSuccessActivity_ViewBinding(final UseSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws, quoting the given description, if the id is absent or the view is not a
    // TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseSuccessActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
