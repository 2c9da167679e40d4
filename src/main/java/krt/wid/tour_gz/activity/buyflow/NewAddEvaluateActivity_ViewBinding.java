/*
 * Butter Knife view binding for NewAddEvaluateActivity: the constructor finds the required
 * recycler view under the given root, the window's decor view by default, and assigns it to the
 * activity's recycler field. unbind() nulls that field and throws if the bindings were already
 * cleared.
 */
package krt.wid.tour_gz.activity.buyflow;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewAddEvaluateActivity_ViewBinding implements Unbinder {
  private NewAddEvaluateActivity target;

  @UiThread
  public NewAddEvaluateActivity_ViewBinding(NewAddEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddEvaluateActivity_ViewBinding(NewAddEvaluateActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
