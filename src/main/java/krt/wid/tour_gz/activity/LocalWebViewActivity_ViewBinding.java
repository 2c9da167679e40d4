/*
 * Wires LocalWebViewActivity to its layout. The constructor finds R.id.web as the webView field
 * and sends clicks on R.id.close to the activity's onClick through a debouncing listener. unbind
 * undoes both steps and drops the activity.
 */
package krt.wid.tour_gz.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class LocalWebViewActivity_ViewBinding implements Unbinder {
  private LocalWebViewActivity activity;

  /**
   * Kept so unbind can remove its click listener later.
   */
  private View closeView;

  @UiThread
  public LocalWebViewActivity_ViewBinding(LocalWebViewActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LocalWebViewActivity_ViewBinding(final LocalWebViewActivity activity, View source) {
    this.activity = activity;

        activity.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
        closeView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    // The debouncing listener ignores quick repeated taps, so a double tap on close calls onClick
    // only once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalWebViewActivity activity = this.activity;
    // Throws if unbind runs twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

        activity.webView = null;
    // Removing the listener stops the close view from holding the activity through its click
    // callback.
    this.closeView.setOnClickListener(null);
    this.closeView = null;
    }
}
