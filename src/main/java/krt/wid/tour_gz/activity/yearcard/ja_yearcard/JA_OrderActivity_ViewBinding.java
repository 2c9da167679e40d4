/*
 * Binds JA_OrderActivity's indicator and viewpager fields to views in its layout, and sets them
 * back to null on unbind.
 */
package krt.wid.tour_gz.activity.yearcard.ja_yearcard;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JA_OrderActivity_ViewBinding implements Unbinder {
  private JA_OrderActivity target;

  @UiThread
  public JA_OrderActivity_ViewBinding(JA_OrderActivity target) {
    // With no root view given, the window's decor view is used, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JA_OrderActivity_ViewBinding(JA_OrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type; the message names
    // the field.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JA_OrderActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewpager = null;
  }
}
