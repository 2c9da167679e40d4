/*
 * Binds the mLayout field of a LocationFragment to the required FrameLayout with id content in the
 * source view, and clears the field on unbind. Unbind works once, because the target is nulled
 * first and a second call throws.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  @UiThread
  public LocationFragment_ViewBinding(LocationFragment target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
  }
}
