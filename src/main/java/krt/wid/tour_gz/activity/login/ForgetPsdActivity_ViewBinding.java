/*
 * Binds the password-reset screen's views into the fields of ForgetPsdActivity and sends clicks on
 * its two buttons to the activity's onClick; unbind undoes both. The constructor looks up each
 * required view by id under the source view and writes it into the activity. It keeps its own
 * references to the two clickable views so unbind can clear their listeners later. unbind may run
 * only once after construction, because it nulls target and a second call throws.
 */
package krt.wid.tour_gz.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ForgetPsdActivity_ViewBinding implements Unbinder {
  private ForgetPsdActivity target;

  private View yzmBtnView;

  private View saveBtnView;

  @UiThread
  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yzm_btn, "field 'yzmBtn' and method 'onClick'");
    target.yzmBtn = Utils.castView(view, R.id.yzm_btn, "field 'yzmBtn'", Button.class);
    yzmBtnView = view;
    // The debouncing listener forwards the clicked view itself to target.onClick, so the activity
    // tells yzm_btn and save_btn apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.psd = Utils.findRequiredViewAsType(source, R.id.psd, "field 'psd'", EditText.class);
    target.psd_sec = Utils.findRequiredViewAsType(source, R.id.psd_sec, "field 'psd_sec'", EditText.class);
    target.yzmEt = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzmEt'", EditText.class);
    // save_btn is bound only for its click and gets no activity field, so saveBtnView is the only
    // reference to it that is kept.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClick'");
    saveBtnView = view;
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
    ForgetPsdActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the view fields, which
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.yzmBtn = null;
    target.psd = null;
    target.psd_sec = null;
    target.yzmEt = null;

    yzmBtnView.setOnClickListener(null);
    yzmBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
