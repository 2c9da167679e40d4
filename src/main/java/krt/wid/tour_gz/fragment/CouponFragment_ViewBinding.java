/*
 * Binds CouponFragment's img field and routes clicks on it to target.onClick through butterknife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. On unbind, it clears the field and
 * removes the listener.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  /**
   * Kept so unbind can take the click listener off the same view.
   */
  private View clickableView;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, which is why the error text names
    // both.
    clickableView = view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    // Removes the listener so the view no longer holds the anonymous listener that references the
    // fragment.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
