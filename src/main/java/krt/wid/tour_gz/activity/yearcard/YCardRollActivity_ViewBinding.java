/*
 * Connects YCardRollActivity to its layout: it finds the pager, indicator and both text buttons by
 * id, stores them in the activity's fields, and sends clicks on either button to the same onClick.
 * unbind clears the fields and removes both listeners, and throws if it is called again.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YCardRollActivity_ViewBinding implements Unbinder {
  private YCardRollActivity target;

  private View tvBackView;

  private View tvRightView;

  @UiThread
  public YCardRollActivity_ViewBinding(YCardRollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCardRollActivity_ViewBinding(YCardRollActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.mIndtitle, "field 'indicator'", FixedIndicatorView.class);
    // The back button is both stored as a field and given a listener, so its view is also kept in
    // tvBackView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The right button follows the same steps as the back button; onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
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
    YCardRollActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.indicator = null;
    target.tvBack = null;
    target.tvRight = null;

    // Both listeners are removed so the views no longer reference the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
