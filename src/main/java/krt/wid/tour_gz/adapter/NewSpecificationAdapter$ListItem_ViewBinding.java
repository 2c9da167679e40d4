/*
 * Looks up the flow layout and title views of a specification row holder by id, with type checks,
 * and clears them again on unbind.
 */
package krt.wid.tour_gz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import org.apmem.tools.layouts.FlowLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewSpecificationAdapter$ListItem_ViewBinding implements Unbinder {
  private NewSpecificationAdapter.ListItem target;

  @UiThread
  public NewSpecificationAdapter$ListItem_ViewBinding(NewSpecificationAdapter.ListItem target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlowLayout'", FlowLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSpecificationAdapter.ListItem target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.title = null;
  }
}
