/*
 * Wires JA_CollectInfoActivity's name and ID text fields and its submit button to views found by
 * id, and clears them on unbind. The one-argument constructor searches the activity's decor view.
 * Submit taps reach target.onClick through a debouncing listener.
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

public class JA_CollectInfoActivity_ViewBinding implements Unbinder {
  private JA_CollectInfoActivity target;

  private View submitView;

  @UiThread
  public JA_CollectInfoActivity_ViewBinding(JA_CollectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JA_CollectInfoActivity_ViewBinding(final JA_CollectInfoActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    // The submit view is kept in a field so that unbind can detach its listener.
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
    JA_CollectInfoActivity target = this.target;
    // target is set to null on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.idCard = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
