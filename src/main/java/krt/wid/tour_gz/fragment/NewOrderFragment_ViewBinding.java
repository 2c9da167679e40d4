/*
 * Looks up the order fragment's recycler and swipe layout in the given source view and assigns
 * them to its fields; each lookup fails if its id is missing or of the wrong type. unbind nulls
 * both fields and clears the stored target, so a second call throws instead of touching a released
 * fragment.
 */
package krt.wid.tour_gz.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewOrderFragment_ViewBinding implements Unbinder {
  private NewOrderFragment target;

  @UiThread
  public NewOrderFragment_ViewBinding(NewOrderFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipe = null;
  }
}
