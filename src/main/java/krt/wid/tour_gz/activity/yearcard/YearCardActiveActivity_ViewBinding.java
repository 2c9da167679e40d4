/*
 * Binds YearCardActiveActivity's three EditTexts and its RadioGroup by resource id, and wires the
 * conform view to the activity's conform method. unbind nulls the fields, detaches the click
 * listener and drops the stored view, so the binding no longer refers to the activity.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YearCardActiveActivity_ViewBinding implements Unbinder {
  private YearCardActiveActivity target;

  /**
   * Kept so that unbind can remove the listener set in the constructor.
   */
  private View conformView;

  @UiThread
  public YearCardActiveActivity_ViewBinding(YearCardActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearCardActiveActivity_ViewBinding(final YearCardActiveActivity target, View source) {
    this.target = target;

    target.jhmEt = Utils.findRequiredViewAsType(source, R.id.jhm, "field 'jhmEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEt'", EditText.class);
    target.idcardEt = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcardEt'", EditText.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'rg'", RadioGroup.class);
    conformView = Utils.findRequiredView(source, R.id.conform, "method 'conform'");
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the first one
    // has been handled, so a quick double tap does not submit the activation twice.
    conformView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conform();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YearCardActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jhmEt = null;
    target.nameEt = null;
    target.idcardEt = null;
    target.rg = null;

    conformView.setOnClickListener(null);
    conformView = null;
  }
}
