/*
 * Connects the seckill detail screen's views to fields on SeckillDetailActivity, and sends taps on
 * the state label and the complain view to the activity's onClick. The constructor finds each view
 * by id in the source view and stores it on the target. unbind reverses this: it clears every
 * field and removes both click listeners. Call unbind only once per binding.
 */
package krt.wid.tour_gz.activity.seckill;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Holds the activity only until unbind; the null target afterwards is how a second unbind call is
 * detected.
 */
public class SeckillDetailActivity_ViewBinding implements Unbinder {
  private SeckillDetailActivity target;

  /**
   * Kept so unbind can detach the click listener; the activity has no field for the complain view,
   * so this reference is the only handle to it.
   */
  private View stateView;

  private View complainView;

  @UiThread
  public SeckillDetailActivity_ViewBinding(SeckillDetailActivity target) {
    // Uses the window's decor view as the source, so every id below must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillDetailActivity_ViewBinding(final SeckillDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of a different class, so a layout
    // change that drops or retypes a view fails here, not later on use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MTitle.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.hours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hours'", TextView.class);
    target.minutes = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'minutes'", TextView.class);
    target.seconds = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'seconds'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    target.seckillover = Utils.findRequiredViewAsType(source, R.id.seckillover, "field 'seckillover'", TextView.class);
    target.storePrice = Utils.findRequiredViewAsType(source, R.id.storePrice, "field 'storePrice'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodCounts = Utils.findRequiredViewAsType(source, R.id.goodCounts, "field 'goodCounts'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The state view serves as both a field and a click target, so it is found once as a plain
    // View and then cast, and the listener is attached to the same instance.
    view = Utils.findRequiredView(source, R.id.state, "field 'state' and method 'onClick'");
    target.state = Utils.castView(view, R.id.state, "field 'state'", TextView.class);
    stateView = view;
    // The debouncing listener ignores repeat taps that arrive before the previous one has been
    // handled, so onClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    // Complain is bound only for its click; the activity never receives a field for it.
    view = Utils.findRequiredView(source, R.id.complain, "method 'onClick'");
    complainView = view;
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
    SeckillDetailActivity target = this.target;
    // A second unbind reaches here with the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so the binding never keeps the activity
    // reachable.
    this.target = null;

    target.mTitle = null;
    target.img = null;
    target.days = null;
    target.hours = null;
    target.minutes = null;
    target.seconds = null;
    target.name = null;
    target.progress = null;
    target.progressText = null;
    target.seckillover = null;
    target.storePrice = null;
    target.goodsPrice = null;
    target.goodCounts = null;
    target.webView = null;
    target.state = null;
    target.frame = null;

    // Listeners are removed because they capture the activity; the views could otherwise keep it
    // alive after unbind.
    stateView.setOnClickListener(null);
    stateView = null;
    complainView.setOnClickListener(null);
    complainView = null;
  }
}
