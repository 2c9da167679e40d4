/*
 * Binds FoodActivity's ViewPager field from the layout and clears it again on unbind. The
 * one-argument constructor searches the window's decor view, and a missing viewpager id makes the
 * lookup throw.
 */
package krt.wid.tour_gz.activity.goods;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class FoodActivity_ViewBinding implements Unbinder {
  private FoodActivity target;

  @UiThread
  public FoodActivity_ViewBinding(FoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodActivity_ViewBinding(FoodActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodActivity target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
