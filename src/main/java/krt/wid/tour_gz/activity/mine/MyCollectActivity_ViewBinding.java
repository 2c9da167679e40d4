/*
 * Butter Knife binding that sets MyCollectActivity.content to the required FrameLayout found under
 * the given root. unbind nulls the field, and a second unbind throws.
 */
package krt.wid.tour_gz.activity.mine;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    // Throws if R.id.content is missing or is not a FrameLayout; initView relies on this type when
    // it adds the pager with FrameLayout.LayoutParams.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
