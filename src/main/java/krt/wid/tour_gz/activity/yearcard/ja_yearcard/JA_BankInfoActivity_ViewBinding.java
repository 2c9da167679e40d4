/*
 * Wires JA_BankInfoActivity's four text fields and its submit button to views looked up by id, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view,
 * and the two-argument one searches any given root. Submit taps reach target.onClick through a
 * debouncing listener.
 */
package krt.wid.tour_gz.activity.yearcard.ja_yearcard;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JA_BankInfoActivity_ViewBinding implements Unbinder {
  private JA_BankInfoActivity target;

  private View submitView;

  @UiThread
  public JA_BankInfoActivity_ViewBinding(JA_BankInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JA_BankInfoActivity_ViewBinding(final JA_BankInfoActivity target, View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEt'", EditText.class);
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idCardEt'", EditText.class);
    target.bankEt = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bankEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEt'", EditText.class);
    // The submit view is kept in a field so that unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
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
    JA_BankInfoActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.idCardEt = null;
    target.bankEt = null;
    target.phoneEt = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
