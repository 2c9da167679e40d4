/*
 * Connects LocationMapActivity's map view field to its layout and routes debounced clicks on the
 * back view to bakc. The one-argument constructor searches the activity's window decor view.
 * unbind nulls the map field and detaches the back listener, and it throws if run twice.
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

public class LocationMapActivity_ViewBinding implements Unbinder {
  private LocationMapActivity target;

  private View backView;

  @UiThread
  public LocationMapActivity_ViewBinding(LocationMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationMapActivity_ViewBinding(final LocationMapActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    View view;
    // back is only a click target, not a field. Its view is kept in backView so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'bakc'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bakc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
