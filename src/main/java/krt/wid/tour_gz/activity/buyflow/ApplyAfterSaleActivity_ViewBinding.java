/*
 * Binds the activity's view fields to views found by id under a root view, defaulting to the
 * window's decor view, and routes clicks on the reason row to the activity's onClick through a
 * debouncing listener. unbind clears those fields and the listener, and a second call throws
 * IllegalStateException.
 */
package krt.wid.tour_gz.activity.buyflow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.view.AddAndSubButton;
import krt.wid.tour_gz.view.OrderLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
  private ApplyAfterSaleActivity target;

  /**
   * Kept so unbind can detach the click listener it was given.
   */
  private View returnReasonView;

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or has another type,
    // so layout and fields must stay in step.
    target.orderlayout = Utils.findRequiredViewAsType(source, R.id.orderlayout, "field 'orderlayout'", OrderLayout.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.retreatCount = Utils.findRequiredViewAsType(source, R.id.retreat_count, "field 'retreatCount'", TextView.class);
    target.numBtn = Utils.findRequiredViewAsType(source, R.id.num_btn, "field 'numBtn'", AddAndSubButton.class);
    target.tkje = Utils.findRequiredViewAsType(source, R.id.tkje, "field 'tkje'", TextView.class);
    target.tksm = Utils.findRequiredViewAsType(source, R.id.tksm, "field 'tksm'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    returnReasonView = Utils.findRequiredView(source, R.id.tkyy_rel, "method 'onClick'");
    // The debouncing listener drops rapid repeat clicks, so one burst of taps does not open
    // several reason sheets.
    returnReasonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSaleActivity target = this.target;
    // target is cleared before the fields, so a later unbind hits this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderlayout = null;
    target.reason = null;
    target.retreatCount = null;
    target.numBtn = null;
    target.tkje = null;
    target.tksm = null;
    target.recycler = null;
    target.discount = null;

    returnReasonView.setOnClickListener(null);
    returnReasonView = null;
  }
}
