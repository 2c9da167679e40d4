/*
 * Binds JA_OrderConformActivity's six text fields to views in its layout and connects the buy_btn
 * view to the activity's onClick. unbind sets those fields back to null and removes the click
 * listener. Bind first, unbind at most once.
 */
package krt.wid.tour_gz.activity.yearcard.ja_yearcard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JA_OrderConformActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private JA_OrderConformActivity target;

  /**
   * Kept so unbind can later remove the click listener it set.
   */
  private View buyButton;

  @UiThread
  public JA_OrderConformActivity_ViewBinding(JA_OrderConformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JA_OrderConformActivity_ViewBinding(final JA_OrderConformActivity target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idCard'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // Required: a layout without buy_btn makes binding throw, and the message names the onClick
    // method.
    view = Utils.findRequiredView(source, R.id.buy_btn, "method 'onClick'");
    buyButton = view;
    // DebouncingOnClickListener turns quick repeated taps into one call, so a double tap does not
    // open the order detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The view that was tapped is passed through to the activity's onClick.
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JA_OrderConformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.idCard = null;
    target.name = null;
    target.price = null;
    target.type = null;
    target.title = null;

    // Removing the listener means the button no longer holds a reference to the activity after
    // unbind.
    buyButton.setOnClickListener(null);
    buyButton = null;
  }
}
