/*
 * Butter Knife binding that puts the layout's map view into ShareLocationActivity's mapView field
 * and routes clicks on the back view to onClick through a debouncing listener. unbind clears the
 * field and the listener, and a second call throws IllegalStateException.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShareLocationActivity_ViewBinding implements Unbinder {
  private ShareLocationActivity target;

  private View backView;

  @UiThread
  public ShareLocationActivity_ViewBinding(ShareLocationActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareLocationActivity_ViewBinding(final ShareLocationActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the leave
    // path twice.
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
    ShareLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
