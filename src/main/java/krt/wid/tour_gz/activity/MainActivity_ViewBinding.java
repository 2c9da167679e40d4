package krt.wid.tour_gz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.view.SViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.RequiresSuperCall;
import unnamed.UiThreadOnly;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  @UiThreadOnly
  public MainActivity_ViewBinding(MainActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThreadOnly
  public MainActivity_ViewBinding(MainActivity activity, View source) {
    this.activity = activity;

        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", SViewPager.class);
        activity.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
  }

    @Override
  @RequiresSuperCall
  public void unbind() {
    MainActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

        activity.mViewPager = null;
    activity.mIndicator = null;
    }
}
