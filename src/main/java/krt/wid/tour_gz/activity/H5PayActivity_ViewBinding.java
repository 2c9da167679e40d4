/*
 * Connects H5PayActivity to its layout: the constructor finds R.id.web under the given root, which
 * is the window's decor view by default, and stores it in mWebView as a MyWebView. unbind clears
 * that field and drops the activity reference.
 */
package krt.wid.tour_gz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.view.MyWebView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class H5PayActivity_ViewBinding implements Unbinder {
  private H5PayActivity activity;

  @UiThread
  public H5PayActivity_ViewBinding(H5PayActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public H5PayActivity_ViewBinding(H5PayActivity activity, View source) {
    this.activity = activity;
        activity.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", MyWebView.class);
}

    @Override
  @CallSuper
  public void unbind() {
    H5PayActivity activity = this.activity;
    // A second unbind throws, because the activity reference is already null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.mWebView = null;
  }
}
