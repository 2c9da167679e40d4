/*
 * Binds the login screen's indicator, pager and image into LoginActivity and sends clicks on five
 * views to its onClick; unbind undoes both. The constructor looks up each view by id under the
 * source view, keeping every clickable view in its own field so unbind can clear its listener.
 * unbind may run only once, because it nulls target and a second call throws.
 */
package krt.wid.tour_gz.activity.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnView;

  private View wxBtnView;

  private View qqBtnView;

  private View registerTvView;

  private View forgetpassTvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTabindicator = Utils.findRequiredViewAsType(source, R.id.tabindicator, "field 'mTabindicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The five clickable views are bound only for clicks and get no activity field;
    // LoginActivity.onClick tells them apart with a switch on the view id.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    loginBtnView = view;
    // Each debouncing listener forwards the clicked view unchanged to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_btn, "method 'onClick'");
    wxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_btn, "method 'onClick'");
    qqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'onClick'");
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpass_tv, "method 'onClick'");
    forgetpassTvView = view;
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
    LoginActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the view fields, which
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabindicator = null;
    target.mViewpager = null;
    target.img = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // held by the view.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    wxBtnView.setOnClickListener(null);
    wxBtnView = null;
    qqBtnView.setOnClickListener(null);
    qqBtnView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    forgetpassTvView.setOnClickListener(null);
    forgetpassTvView = null;
  }
}
