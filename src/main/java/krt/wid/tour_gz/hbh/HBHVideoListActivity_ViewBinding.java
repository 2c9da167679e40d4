/*
 * Connects HBHVideoListActivity's fields and back button to views in the layout. The constructor
 * looks up bg, banner and content under a root view, which is the window decor view by default. It
 * routes back-button clicks to the activity's click method through a debouncing listener. unbind
 * nulls those fields, detaches the listener, and can only succeed once.
 */
package krt.wid.tour_gz.hbh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class HBHVideoListActivity_ViewBinding implements Unbinder {
  private HBHVideoListActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131296356;

  @UiThread
  public HBHVideoListActivity_ViewBinding(HBHVideoListActivity target) {
    // The decor view is the root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HBHVideoListActivity_ViewBinding(final HBHVideoListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup throw instead of leaving the field
    // null.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131296356 = view;
    // The debouncing listener drops repeated taps that arrive together, so finish is not triggered
    // twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HBHVideoListActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.banner = null;
    target.content = null;

    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
