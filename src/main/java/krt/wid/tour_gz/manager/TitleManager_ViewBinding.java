/*
 * Connects TitleManager's fields and close handler to views under a root. The constructor binds
 * content, title_layout, save and rightImg. It finds the close view once, then uses it both as the
 * close field and as the click source for onClick, behind a debouncing listener. unbind nulls
 * every field, detaches the close listener, and throws if called again.
 */
package krt.wid.tour_gz.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TitleManager_ViewBinding implements Unbinder {
  private TitleManager target;

  /**
   * Kept so unbind can remove the click listener from the close view.
   */
  private View view2131296483;

  @UiThread
  public TitleManager_ViewBinding(final TitleManager target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'content'", LinearLayout.class);
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    // Close is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick's switch sees the close id and finishes the
        // activity.
        target.onClick(p0);
      }
    });
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleManager target = this.target;
    // Cleared by the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.title_layout = null;
    target.close = null;
    target.save = null;
    target.rightImg = null;

    // Removes the listener so the view no longer calls into the TitleManager after unbinding.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
