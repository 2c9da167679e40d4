/*
 * Connects PayCenterActivity to its layout. The constructor finds each annotated view by id and
 * assigns it to the activity's field. It gives each of the five clickable views a listener that
 * forwards to the activity's onClick, and keeps those views so that unbind can detach the
 * listeners later. unbind nulls the fields and listeners and may run only once per binding.
 */
package krt.wid.tour_gz.activity.buyflow;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PayCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks a binding that has already been
   * released.
   */
  private PayCenterActivity target;

  /**
   * These five views are held only so that unbind can remove listeners from the same view objects.
   */
  private View paybuttonView;
  private View paywxFrameView;
  private View payzhbFrameView;
  private View textDetailView;
  private View detailframeView;

  /**
   * Binds against the window's decor view, so any view in the activity's content can be found.
   */
  @UiThread
  public PayCenterActivity_ViewBinding(PayCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes the Utils call throw,
   * with the quoted field description in the message. Each clickable view is looked up once and
   * then reused for the cast, the saved reference and the listener.
   */
  @UiThread
  public PayCenterActivity_ViewBinding(final PayCenterActivity target, View source) {
    this.target = target;

    View view;
    target.ordernumber = Utils.findRequiredViewAsType(source, R.id.ordernumber, "field 'ordernumber'", TextView.class);
    target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.needpaymoney = Utils.findRequiredViewAsType(source, R.id.needpaymoney, "field 'needpaymoney'", TextView.class);
    target.selectWx = Utils.findRequiredViewAsType(source, R.id.select_wx, "field 'selectWx'", ImageView.class);
    target.selectZfb = Utils.findRequiredViewAsType(source, R.id.select_zfb, "field 'selectZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.paybutton, "field 'paybutton' and method 'onClick'");
    target.paybutton = Utils.castView(view, R.id.paybutton, "field 'paybutton'", Button.class);
    paybuttonView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling target.onClick,
    // which limits repeated taps on the pay button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paywx_frame, "field 'paywxFrame' and method 'onClick'");
    target.paywxFrame = Utils.castView(view, R.id.paywx_frame, "field 'paywxFrame'", FrameLayout.class);
    paywxFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payzhb_frame, "field 'payzhbFrame' and method 'onClick'");
    target.payzhbFrame = Utils.castView(view, R.id.payzhb_frame, "field 'payzhbFrame'", FrameLayout.class);
    payzhbFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // detailimg is only used for display and gets no listener; onClick swaps its image.
    target.detailimg = Utils.findRequiredViewAsType(source, R.id.detailimg, "field 'detailimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_detail, "field 'textDetail' and method 'onClick'");
    target.textDetail = Utils.castView(view, R.id.text_detail, "field 'textDetail'", TextView.class);
    textDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailframe, "field 'detailframe' and method 'onClick'");
    target.detailframe = Utils.castView(view, R.id.detailframe, "field 'detailframe'", FrameLayout.class);
    detailframeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call nulls target. Clearing the
   * fields and the listeners drops the references between the views and the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordernumber = null;
    target.payState = null;
    target.payTime = null;
    target.needpaymoney = null;
    target.selectWx = null;
    target.selectZfb = null;
    target.paybutton = null;
    target.paywxFrame = null;
    target.payzhbFrame = null;
    target.detailimg = null;
    target.textDetail = null;
    target.detailframe = null;

    // Removing each listener releases the anonymous listener, which holds the activity.
    paybuttonView.setOnClickListener(null);
    paybuttonView = null;
    paywxFrameView.setOnClickListener(null);
    paywxFrameView = null;
    payzhbFrameView.setOnClickListener(null);
    payzhbFrameView = null;
    textDetailView.setOnClickListener(null);
    textDetailView = null;
    detailframeView.setOnClickListener(null);
    detailframeView = null;
  }
}
