/*
 * Connects YCardDActivationActivity to its layout. It finds the activation-code, name and ID
 * fields and both radio buttons, stores them in the activity, and routes clicks on img_back and
 * ok_layout to the activity's onClick. Both listeners are DebouncingOnClickListener instances, so
 * a rapid repeat click is dropped. unbind clears the fields, removes the two listeners and can run
 * only once.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YCardDActivationActivity_ViewBinding implements Unbinder {
  private YCardDActivationActivity target;

  private View view2131296742;

  private View view2131296967;

  @UiThread
  public YCardDActivationActivity_ViewBinding(YCardDActivationActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCardDActivationActivity_ViewBinding(final YCardDActivationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, so all five views must be in the layout.
    target.edtJhm = Utils.findRequiredViewAsType(source, R.id.edt_jhm, "field 'edtJhm'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_Name, "field 'edtName'", EditText.class);
    target.edtIDCard = Utils.findRequiredViewAsType(source, R.id.edt_IDCard, "field 'edtIDCard'", EditText.class);
    target.rbt1 = Utils.findRequiredViewAsType(source, R.id.rbt1, "field 'rbt1'", RadioButton.class);
    target.rbt2 = Utils.findRequiredViewAsType(source, R.id.rbt2, "field 'rbt2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_layout, "method 'onClick'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YCardDActivationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtJhm = null;
    target.edtName = null;
    target.edtIDCard = null;
    target.rbt1 = null;
    target.rbt2 = null;

    // The stored views are needed here to take the listeners back off.
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
