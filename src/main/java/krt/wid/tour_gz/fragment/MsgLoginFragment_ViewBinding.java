/*
 * Binds MsgLoginFragment's phone field and send-code button and routes button clicks to its
 * onClick; unbind reverses this. The button view is cast into target.yzmBtn and also kept here so
 * unbind can detach its listener, and a second unbind throws IllegalStateException.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MsgLoginFragment_ViewBinding implements Unbinder {
  private MsgLoginFragment target;

  private View yzmBtnView;

  @UiThread
  public MsgLoginFragment_ViewBinding(final MsgLoginFragment target, View source) {
    this.target = target;

    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneTv'", TextView.class);
    // One lookup serves both the field and the listener, so the two refer to the same view.
    View view = Utils.findRequiredView(source, R.id.yzm_btn, "field 'yzmBtn' and method 'onClick'");
    target.yzmBtn = Utils.castView(view, R.id.yzm_btn, "field 'yzmBtn'", TextView.class);
    yzmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.yzmBtn = null;

    yzmBtnView.setOnClickListener(null);
    yzmBtnView = null;
  }
}
