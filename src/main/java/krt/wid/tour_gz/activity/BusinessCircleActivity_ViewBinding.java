/*
 * Binds BusinessCircleActivity's annotated fields to the views in its layout, and routes clicks on
 * the back button and the two "see all" buttons to the activity's onClick. The constructor looks
 * up each view by id and keeps the three clickable views so unbind can detach their listeners.
 * unbind then nulls every bound field. Binding must happen after the layout is set, and unbind may
 * run only once per binding.
 */
package krt.wid.tour_gz.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BusinessCircleActivity_ViewBinding implements Unbinder {
  private BusinessCircleActivity target;

  private View backView;

  private View allRestView;

  private View allLesTimeView;

  @UiThread
  public BusinessCircleActivity_ViewBinding(BusinessCircleActivity target) {
    // Searches from the window's decor view, so the activity's content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCircleActivity_ViewBinding(final BusinessCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast to the field type in one step.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tmpImg = Utils.findRequiredViewAsType(source, R.id.tmp_img, "field 'tmpImg'", ImageView.class);
    target.tmpText = Utils.findRequiredViewAsType(source, R.id.tmp_text, "field 'tmpText'", TextView.class);
    target.allBusinessRecycler = Utils.findRequiredViewAsType(source, R.id.allBusinessRecycler, "field 'allBusinessRecycler'", RecyclerView.class);
    target.RestRecycler = Utils.findRequiredViewAsType(source, R.id.RestRecycler, "field 'RestRecycler'", RecyclerView.class);
    target.LesTimeRecycler = Utils.findRequiredViewAsType(source, R.id.LesTimeRecycler, "field 'LesTimeRecycler'", RecyclerView.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.allRest, "method 'onClick'");
    allRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allLesTime, "method 'onClick'");
    allLesTimeView = view;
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
    BusinessCircleActivity target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.address = null;
    target.tmpImg = null;
    target.tmpText = null;
    target.allBusinessRecycler = null;
    target.RestRecycler = null;
    target.LesTimeRecycler = null;
    target.street = null;
    target.backImg = null;

    // Listeners are detached before the stored views are released, so the anonymous listeners stop
    // holding the activity through those views.
    backView.setOnClickListener(null);
    backView = null;
    allRestView.setOnClickListener(null);
    allRestView = null;
    allLesTimeView.setOnClickListener(null);
    allLesTimeView = null;
  }
}
