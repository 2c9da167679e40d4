/*
 * Connects LocationViewActivity's map view, recycler and title fields to their views by id, and
 * clears all three on unbind. The constructor throws when a view is missing or has the wrong
 * class, so every id must exist in the activity's decor view tree with the expected type.
 */
package krt.wid.tour_gz.activity.talk;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class LocationViewActivity_ViewBinding implements Unbinder {
  private LocationViewActivity target;

  @UiThread
  public LocationViewActivity_ViewBinding(LocationViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationViewActivity_ViewBinding(LocationViewActivity target, View source) {
    this.target = target;

    // Lookups run before the activity's initView code touches these fields, which assumes all
    // three are set.
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationViewActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapview = null;
    target.mRecycler = null;
    target.title = null;
  }
}
