/*
 * Looks up the indicator, pager and empty-image views of YCouponListActivity by resource id,
 * stores them in its fields and clears them again on unbind. Each lookup goes through
 * ButterKnife's Utils, which throws if a required view is missing or has another type.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YCouponListActivity_ViewBinding implements Unbinder {
  private YCouponListActivity target;

  @UiThread
  public YCouponListActivity_ViewBinding(YCouponListActivity target) {
    // With no explicit source, views are searched from the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCouponListActivity_ViewBinding(YCouponListActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewpager = null;
    target.emptyView = null;
  }
}
