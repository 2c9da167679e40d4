/*
 * Wires RegisterActivity's annotated fields and its onClick handler to views in the layout. The
 * one-argument constructor binds against the window's decor view. The two-argument one finds each
 * required id, casts it to the field's type and gives the four clickable views a debouncing
 * listener that forwards to target.onClick. Those views are kept in fields so unbind can detach
 * their listeners; unbind may run only once.
 */
package krt.wid.tour_gz.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private RegisterActivity target;

  private View viewYzmBtn;

  private View viewEye;

  private View viewRegister;

  private View viewAgree;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view spans the whole window, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the description string names the
    // field in that error.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEt'", EditText.class);
    // yzm_btn is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.yzm_btn, "field 'yzmBtn' and method 'onClick'");
    target.yzmBtn = Utils.castView(view, R.id.yzm_btn, "field 'yzmBtn'", TextView.class);
    viewYzmBtn = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.yzmEt = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzmEt'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.agree, "field 'mCheckBox'", CheckBox.class);
    // The eye, register button and terms link are click sources only and have no field.
    view = Utils.findRequiredView(source, R.id.eye, "method 'onClick'");
    viewEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv_reg_xzy, "method 'onClick'");
    viewAgree = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above rejects any later call.
    this.target = null;

    target.password = null;
    target.phoneEt = null;
    target.yzmBtn = null;
    target.yzmEt = null;
    target.mCheckBox = null;

    // Removing listeners stops these views from holding the binding, and through it the activity.
    viewYzmBtn.setOnClickListener(null);
    viewYzmBtn = null;
    viewEye.setOnClickListener(null);
    viewEye = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
