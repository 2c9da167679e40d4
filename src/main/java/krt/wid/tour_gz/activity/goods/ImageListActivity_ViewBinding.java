/*
 * Binds ImageListActivity's recycler field to the R.id.recycler view and clears it again on
 * unbind. The one-argument constructor looks the view up under the activity's window decor view.
 * unbind may be called only once, because a second call throws IllegalStateException.
 */
package krt.wid.tour_gz.activity.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ImageListActivity_ViewBinding implements Unbinder {
  private ImageListActivity target;

  @UiThread
  public ImageListActivity_ViewBinding(ImageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageListActivity_ViewBinding(ImageListActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the layout has no R.id.recycler of type
    // RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
