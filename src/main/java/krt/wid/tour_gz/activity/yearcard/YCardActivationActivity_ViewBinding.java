/*
 * Connects YCardActivationActivity to its layout. It finds the two text fields and two radio
 * buttons by id and stores them in the activity, then wires img_back and ok_layout to the
 * activity's onClick. Each listener is a DebouncingOnClickListener, which drops a click that
 * arrives before an earlier one has been handled. The two clickable views are kept in fields so
 * unbind can detach their listeners.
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

public class YCardActivationActivity_ViewBinding implements Unbinder {
  private YCardActivationActivity target;

  private View view2131296742;

  private View view2131296967;

  @UiThread
  public YCardActivationActivity_ViewBinding(YCardActivationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCardActivationActivity_ViewBinding(final YCardActivationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout must hold all four views.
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
    YCardActivationActivity target = this.target;
    // A second unbind is an error, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtIDCard = null;
    target.rbt1 = null;
    target.rbt2 = null;

    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
