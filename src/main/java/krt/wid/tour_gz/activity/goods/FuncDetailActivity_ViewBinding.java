/*
 * Connects FuncDetailActivity to its layout. Four views are assigned to the activity's fields, and
 * five clickable views are routed to its single onClick, which tells them apart by view id. The
 * constructor that takes only the activity searches its window's decor view. Each required lookup
 * throws if its id is absent, naming the field or method in the message. unbind clears the fields
 * and removes every listener.
 */
package krt.wid.tour_gz.activity.goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class FuncDetailActivity_ViewBinding implements Unbinder {
  private FuncDetailActivity target;

  /**
   * These five references are kept so that unbind can detach the listeners installed on them.
   */
  private View viewCartBtn;

  private View viewSoonerBtn;

  private View viewDpLayout;

  private View viewCallPhone;

  private View viewCollectLayout;

  @UiThread
  public FuncDetailActivity_ViewBinding(FuncDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuncDetailActivity_ViewBinding(final FuncDetailActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.collect_img = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'collect_img'", ImageView.class);
    target.collect_tv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collect_tv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // Only the click binding is needed here, so the plain View is kept without a cast.
    viewCartBtn = Utils.findRequiredView(source, R.id.cart_btn, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the reset
    // posted by the first one, so a fast double tap reaches onClick once and opens one dialog or
    // sends one collect request.
    viewCartBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewSoonerBtn = Utils.findRequiredView(source, R.id.sooner_btn, "method 'onClick'");
    viewSoonerBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewDpLayout = Utils.findRequiredView(source, R.id.dp_layout, "method 'onClick'");
    viewDpLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewCallPhone = Utils.findRequiredView(source, R.id.call_phone, "method 'onClick'");
    viewCallPhone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewCollectLayout = Utils.findRequiredView(source, R.id.collect_layout, "method 'onClick'");
    viewCollectLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuncDetailActivity target = this.target;
    // Unbinding twice throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.collect_img = null;
    target.collect_tv = null;
    target.bottomLayout = null;

    // Removing the listeners releases the anonymous listeners that hold the activity.
    viewCartBtn.setOnClickListener(null);
    viewCartBtn = null;
    viewSoonerBtn.setOnClickListener(null);
    viewSoonerBtn = null;
    viewDpLayout.setOnClickListener(null);
    viewDpLayout = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewCollectLayout.setOnClickListener(null);
    viewCollectLayout = null;
  }
}
