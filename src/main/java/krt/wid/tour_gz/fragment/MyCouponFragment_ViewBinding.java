/*
 * Binds the coupon fragment's two image views and its count text to views found in the given
 * source view. It also sends debounced clicks on the layout view to the fragment's no-argument
 * onClick. The constructor does every lookup at once, and each lookup fails if its id is absent or
 * of the wrong type. unbind reverses this by nulling the fragment's fields and detaching the
 * listener; it clears target first, so a second call throws.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MyCouponFragment_ViewBinding implements Unbinder {
  private MyCouponFragment target;

  /**
   * Kept so that unbind can detach the click listener set in the constructor.
   */
  private View layoutView;

  @UiThread
  public MyCouponFragment_ViewBinding(final MyCouponFragment target, View source) {
    this.target = target;

    View view;
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count, "field 'countTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout, "method 'onClick'");
    layoutView = view;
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
    MyCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.logo = null;
    target.countTv = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
