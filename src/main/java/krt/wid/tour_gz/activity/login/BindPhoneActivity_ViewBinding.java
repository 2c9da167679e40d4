/*
 * Wires BindPhoneActivity's phone, code and code-button fields and its two clickable views to the
 * layout, sending both clicks to onClick; unbind clears them and may run only once.
 */
package krt.wid.tour_gz.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View btnBdView;

  private View yzmBtnView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // yzm_btn is both a field and a click target, so it is found once, then cast, and the same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.yzm_btn, "field 'yzmBtn' and method 'onClick'");
    target.yzmBtn = Utils.castView(view, R.id.yzm_btn, "field 'yzmBtn'", TextView.class);
    yzmBtnView = view;
    // Rapid repeated clicks are filtered out before onClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneTv'", EditText.class);
    target.yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bd, "method 'onClick'");
    btnBdView = view;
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
    BindPhoneActivity target = this.target;
    // Calling unbind twice throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yzmBtn = null;
    target.phoneTv = null;
    target.yzm = null;

    // Detaching the listeners releases the anonymous classes that refer to the activity.
    yzmBtnView.setOnClickListener(null);
    yzmBtnView = null;
    btnBdView.setOnClickListener(null);
    btnBdView = null;
  }
}
