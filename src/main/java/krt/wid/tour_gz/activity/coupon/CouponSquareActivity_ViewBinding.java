/*
 * Looks up the coupon-square screen's views in a root view and stores them in the activity's
 * fields. It also routes taps on six views (gif, rightImg, vipImg, vip, rule, ble) to the
 * activity's single rule(View) handler. The constructor reads the views at once, so it must run on
 * the UI thread after the layout exists. unbind reverses the work by nulling the activity's fields
 * and removing every listener. Views that have a listener but no activity field are kept in this
 * object so that unbind can still reach them.
 */
package krt.wid.tour_gz.activity.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CouponSquareActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CouponSquareActivity target;

  /**
   * Clickable views are held here as well as in the target because rule and ble have no activity
   * field, and unbind must still clear their listeners.
   */
  private View gifView;

  private View rightImgView;

  private View vipImgView;

  private View vipView;

  private View ruleView;

  private View bleView;

  @UiThread
  public CouponSquareActivity_ViewBinding(CouponSquareActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSquareActivity_ViewBinding(final CouponSquareActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // Fetched as a plain View first so one reference serves both the typed field and the listener;
    // the quoted label is what the error names if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.gif, "field 'gif' and method 'rule'");
    target.gif = Utils.castView(view, R.id.gif, "field 'gif'", ImageView.class);
    gifView = view;
    // The debouncing listener drops rapid repeat taps; each clickable view here passes itself to
    // rule, which can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rule(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightImg, "field 'rightImg' and method 'rule'");
    target.rightImg = Utils.castView(view, R.id.rightImg, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rule(clicked);
      }
    });
    target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vipImg, "field 'vipImage' and method 'rule'");
    target.vipImage = Utils.castView(view, R.id.vipImg, "field 'vipImage'", ImageView.class);
    vipImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rule(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip, "field 'vip' and method 'rule'");
    target.vip = Utils.castView(view, R.id.vip, "field 'vip'", TextView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rule(clicked);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    // rule and ble get no field on the activity; they are looked up only to dispatch taps.
    view = Utils.findRequiredView(source, R.id.rule, "method 'rule'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rule(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ble, "method 'rule'");
    bleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rule(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSquareActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.gif = null;
    target.rightImg = null;
    target.normal = null;
    target.vipImage = null;
    target.vip = null;
    target.rl = null;
    target.count = null;
    target.search = null;

    // Listeners are cleared so that the views no longer hold the anonymous listeners, which
    // capture the activity.
    gifView.setOnClickListener(null);
    gifView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    vipImgView.setOnClickListener(null);
    vipImgView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    bleView.setOnClickListener(null);
    bleView = null;
  }
}
