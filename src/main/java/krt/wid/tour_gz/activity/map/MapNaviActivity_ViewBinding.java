/*
 * Binds MapNaviActivity's img field to R.id.img; the one-argument constructor searches the
 * window's decor view, and unbind clears the field once, throwing on a second call.
 */
package krt.wid.tour_gz.activity.map;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MapNaviActivity_ViewBinding implements Unbinder {
  private MapNaviActivity target;

  @UiThread
  public MapNaviActivity_ViewBinding(MapNaviActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapNaviActivity_ViewBinding(MapNaviActivity target, View source) {
    this.target = target;

    // Throws if R.id.img is missing or is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapNaviActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
