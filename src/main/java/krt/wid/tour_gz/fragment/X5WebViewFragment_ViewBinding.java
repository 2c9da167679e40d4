/*
 * Connects `X5WebViewFragment` to its layout by assigning its `X5WebView` field from the view with
 * id web. `unbind` clears the field and drops the fragment reference. A second call throws
 * `IllegalStateException`.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.view.X5WebView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class X5WebViewFragment_ViewBinding implements Unbinder {
    private X5WebViewFragment target;

    @UiThread
    public X5WebViewFragment_ViewBinding(X5WebViewFragment target, View source) {
        this.target = target;

        // Throws if id web is missing or is not an `X5WebView`.
        target.x5WebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'x5WebView'", X5WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        X5WebViewFragment target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.x5WebView = null;
    }
}
