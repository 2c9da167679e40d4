/*
 * Connects a Cell119Adapter.ViewHolder to its row view: the constructor finds the image and title
 * views by id and assigns them into the holder, failing if either is missing or of the wrong type.
 * unbind clears both fields, and a second unbind throws IllegalStateException because the target
 * is already null.
 */
package krt.wid.tour_gz.adapter.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class Cell119Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Cell119Adapter.ViewHolder target;

  @UiThread
  public Cell119Adapter$ViewHolder_ViewBinding(Cell119Adapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Cell119Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
  }
}
