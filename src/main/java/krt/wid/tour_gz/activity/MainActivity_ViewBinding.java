/*
 * Binds MainActivity's layout to its fields. The constructor finds R.id.viewpager as an SViewPager
 * and R.id.indicator as a MagicIndicator under the given root, which is the window's decor view by
 * default. unbind clears both fields and the activity reference.
 */
package krt.wid.tour_gz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.view.SViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View source) {
    this.activity = activity;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without either view fails when binding.
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", SViewPager.class);
        activity.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
  }

    @Override
  @CallSuper
  public void unbind() {
    MainActivity activity = this.activity;
    // A second unbind throws, because the activity reference is already null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

        activity.mViewPager = null;
    activity.mIndicator = null;
    }
}
