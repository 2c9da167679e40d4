/*
 * Connects YCouponDetailActivity to its layout: it finds the logo, the text views and the redeem
 * button by id, stores them in the activity's fields, and sends redeem clicks to the activity's
 * onClick. unbind sets those fields to null, removes the listener, and may be called only once.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YCouponDetailActivity_ViewBinding implements Unbinder {
  private YCouponDetailActivity target;

  private View tvHxView;

  @UiThread
  public YCouponDetailActivity_ViewBinding(YCouponDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCouponDetailActivity_ViewBinding(YCouponDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout mismatch
    // fails at bind time rather than later.
    target.imgLog = Utils.findRequiredViewAsType(source, R.id.img_log, "field 'imgLog'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKjsj = Utils.findRequiredViewAsType(source, R.id.tv_kjsj, "field 'tvKjsj'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'tvInfo1'", TextView.class);
    // Only the redeem button gets a click listener; its view is also kept in tvHxView so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.tv_hx, "field 'tvHx' and method 'onClick'");
    target.tvHx = Utils.castView(view, R.id.tv_hx, "field 'tvHx'", TextView.class);
    tvHxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YCouponDetailActivity target = this.target;
    // A repeated unbind throws here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLog = null;
    target.tvTitle = null;
    target.tvKjsj = null;
    target.price = null;
    target.time = null;
    target.tvInfo1 = null;
    target.tvHx = null;

    // Detaching the listener drops the last reference this binding holds to the activity through
    // the click callback.
    tvHxView.setOnClickListener(null);
    tvHxView = null;
  }
}
