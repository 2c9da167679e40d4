/*
 * Connects YBuyActivity to its layout. The web view is looked up in the source view, clicks on
 * back go to back(), and clicks on five other ids go to onClick(View) with the clicked view, which
 * onClick switches on by id. Each clickable view is kept in its own field so that unbind can
 * detach every listener, and unbind throws if it is called a second time.
 */
package krt.wid.tour_gz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.view.MyWebView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YBuyActivity_ViewBinding implements Unbinder {
  private YBuyActivity target;

  private View viewBuy;

  private View viewQbbuy;

  private View viewTvBuy;

  private View viewTvBuyinfo;

  private View viewTvKf;

  private View viewBack;

  @UiThread
  public YBuyActivity_ViewBinding(YBuyActivity target) {
    // The one-argument form uses the activity window's decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YBuyActivity_ViewBinding(final YBuyActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws, quoting the field name, if the id is missing or the view is not a
    // MyWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", MyWebView.class);
    // back() has package access, and this class is in the same package, so it can call back()
    // directly.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // Each of the five ids gets its own listener that forwards the view, so onClick can tell them
    // apart with getId.
    view = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
    viewBuy = view;
    // DebouncingOnClickListener ignores clicks that arrive straight after a click it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qbbuy, "method 'onClick'");
    viewQbbuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyinfo, "method 'onClick'");
    viewTvBuyinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf, "method 'onClick'");
    viewTvKf = view;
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
    YBuyActivity target = this.target;
    // A null target means unbind has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field means the activity no longer holds the web view through this binding.
    target.mWebView = null;

    // Each listener is removed and its view reference dropped, so neither the views nor the
    // activity stay reachable through this binding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewQbbuy.setOnClickListener(null);
    viewQbbuy = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvBuyinfo.setOnClickListener(null);
    viewTvBuyinfo = null;
    viewTvKf.setOnClickListener(null);
    viewTvKf = null;
  }
}
