/*
 * Binds InformationActivity's indicator and view pager fields to their layout views and clears
 * them on unbind. When no source view is given, lookups run under the activity's window decor
 * view. Each required lookup throws if its view is missing or has the wrong type. unbind works
 * only once, and a second call throws IllegalStateException.
 */
package krt.wid.tour_gz.activity.goods;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}
