/*
 * Connects `WebFragment` to its layout by assigning the `MyWebView` from id web and the
 * `LinearLayout` from id invalidLayout. `unbind` clears both fields and drops the fragment
 * reference. A second `unbind` throws, because the target is already null.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.view.MyWebView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class WebFragment_ViewBinding implements Unbinder {
    private WebFragment target;

    @UiThread
    public WebFragment_ViewBinding(WebFragment target, View source) {
        this.target = target;

        // Butter Knife throws here if either view is missing or of the wrong type, so both must
        // exist in the layout.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", MyWebView.class);
        target.invalidLayout = Utils.findRequiredViewAsType(source, R.id.invalidLayout, "field 'invalidLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebFragment target = this.target;
        // Throws on a second unbind because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.invalidLayout = null;
    }
}
