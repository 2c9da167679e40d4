/*
 * Binds the webView field of SeckillComplainActivity to the layout view with id webView. The
 * one-argument constructor searches the window's decor view. unbind nulls the field and throws if
 * it is called a second time.
 */
package krt.wid.tour_gz.activity.seckill;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SeckillComplainActivity_ViewBinding implements Unbinder {
  private SeckillComplainActivity target;

  @UiThread
  public SeckillComplainActivity_ViewBinding(SeckillComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillComplainActivity_ViewBinding(SeckillComplainActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail.
    this.target = null;

    target.webView = null;
  }
}
