/*
 * Binds the title and recycler views of ForbiddenDayActivity and attaches a debouncing click
 * listener to the sure button that calls the activity's onClick. The sure view is kept in viewSure
 * only so unbind can remove that listener. unbind clears the fields and the listener, and throws
 * if called a second time.
 */
package krt.wid.tour_gz.activity.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Discription:禁言时长
 *
 */

public class ForbiddenDayActivity_ViewBinding implements Unbinder {
  private ForbiddenDayActivity target;

  private View viewSure;

  @UiThread
  public ForbiddenDayActivity_ViewBinding(ForbiddenDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForbiddenDayActivity_ViewBinding(final ForbiddenDayActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The sure view is stored in no activity field; it is only kept here through viewSure for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    viewSure = view;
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
    ForbiddenDayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
