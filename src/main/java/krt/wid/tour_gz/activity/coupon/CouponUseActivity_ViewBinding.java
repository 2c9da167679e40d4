/*
 * Binds the coupon-use screen's six views (name, discount, qrcode, img, title, bg) into
 * CouponUseActivity's fields and nulls them again on unbind. No click handlers are wired here, so
 * unbind only clears fields.
 */
package krt.wid.tour_gz.activity.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CouponUseActivity_ViewBinding implements Unbinder {
  private CouponUseActivity target;

  @UiThread
  public CouponUseActivity_ViewBinding(CouponUseActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponUseActivity_ViewBinding(CouponUseActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field label if the id is absent or the view has a
    // different type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUseActivity target = this.target;
    // A second unbind throws instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.discount = null;
    target.qrcode = null;
    target.img = null;
    target.title = null;
    target.bg = null;
  }
}
