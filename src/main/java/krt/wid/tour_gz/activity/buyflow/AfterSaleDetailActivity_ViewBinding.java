/*
 * Finds every view that AfterSaleDetailActivity needs in its layout by id and assigns each one to
 * the matching activity field. A view that is missing or has the wrong type makes the constructor
 * throw. The red_tv and gray_tv views also get click listeners that forward to the activity's
 * onClick, and those views are kept here so that unbind can detach the listeners. unbind clears
 * every bound field and both listeners, then marks the binding as spent.
 */
package krt.wid.tour_gz.activity.buyflow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.view.OrderLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  private AfterSaleDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View redTvView;
  private View grayTvView;

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    // With no root given, views are found under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.orderLayout, "field 'orderLayout'", OrderLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.refund = Utils.findRequiredViewAsType(source, R.id.refund, "field 'refund'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.Explain = Utils.findRequiredViewAsType(source, R.id.Explain, "field 'Explain'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // One lookup serves both the field and the click handler; the description string names both
    // for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.red_tv, "field 'redTv' and method 'onClick'");
    target.redTv = Utils.castView(view, R.id.red_tv, "field 'redTv'", TextView.class);
    redTvView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap dials only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gray_tv, "field 'grayTv' and method 'onClick'");
    target.grayTv = Utils.castView(view, R.id.gray_tv, "field 'grayTv'", TextView.class);
    grayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // state_img is looked up last, but it is just as required as the others.
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.state_img, "field 'stateImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleDetailActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber = null;
    target.orderTime = null;
    target.payState = null;
    target.orderLayout = null;
    target.count = null;
    target.refund = null;
    target.reason = null;
    target.Explain = null;
    target.recycler = null;
    target.redTv = null;
    target.grayTv = null;
    target.stateImg = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity referenced.
    redTvView.setOnClickListener(null);
    redTvView = null;
    grayTvView.setOnClickListener(null);
    grayTvView = null;
  }
}
