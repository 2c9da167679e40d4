/*
 * Wires the R.id.btn view to PayCouponListActivity.useCoupon and removes that listener on unbind.
 * Clicks go through DebouncingOnClickListener, which ignores further clicks until the main thread
 * has handled the current one. btnView keeps a reference to the view so unbind can clear its
 * listener. A second unbind throws IllegalStateException.
 */
package krt.wid.tour_gz.activity.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PayCouponListActivity_ViewBinding implements Unbinder {
  private PayCouponListActivity target;

  private View btnView;

  @UiThread
  public PayCouponListActivity_ViewBinding(PayCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCouponListActivity_ViewBinding(final PayCouponListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn, "method 'useCoupon'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.useCoupon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
