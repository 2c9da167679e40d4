/*
 * Connects the header and list views of YearCardListActivity's layout to its fields by id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YearCardListActivity_ViewBinding implements Unbinder {
  private YearCardListActivity target;

  @UiThread
  public YearCardListActivity_ViewBinding(YearCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearCardListActivity_ViewBinding(YearCardListActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name identifies
    // which binding failed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearCardListActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.recyclerView = null;
    target.name = null;
    target.status = null;
    target.idcard = null;
    target.num = null;
    target.time = null;
    target.btn1 = null;
    target.btn2 = null;
  }
}
