/*
 * Wires the order detail screen's pay button to its pay method through a debouncing listener,
 * searching the window's decor view by default. unbind detaches that listener and throws if it is
 * called a second time.
 */
package krt.wid.tour_gz.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View viewPayButton;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no pay_btn view, so the layout and the annotated method must stay
    // in step.
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'pay'");
    viewPayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewPayButton.setOnClickListener(null);
    viewPayButton = null;
  }
}
