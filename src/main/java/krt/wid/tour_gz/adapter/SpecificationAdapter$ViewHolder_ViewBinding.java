/*
 * Binds the two views of a specification row holder. The constructor finds the flow container and
 * the title text in the row view by id and stores them on the holder. unbind clears both fields
 * and the stored holder.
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

public class SpecificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecificationAdapter.ViewHolder target;

  @UiThread
  public SpecificationAdapter$ViewHolder_ViewBinding(SpecificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlowLayout'", FlowLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail the null check above.
    this.target = null;

    target.mFlowLayout = null;
    target.title = null;
  }
}
