/*
 * Wraps the platform WebView so that each setting can be set by calling a method on the view.
 * Nearly every setter passes its argument straight to the matching WebSettings call.
 * setMixedContentMode and setLayoutAlgorithm take no argument and apply one fixed value. release
 * stops loading and destroys the view.
 */
package krt.wid.tour_gz.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The platform WebView with its settings set directly on the view, as the web screens do.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The zoom setters work together: display controls only matter when built-in zoom controls are
     * on.
     */
    public void setSupportZoom(boolean support) {
        getSettings().setSupportZoom(support);
    }

    public void setDisplayZoomControls(boolean enabled) {
        getSettings().setDisplayZoomControls(enabled);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        getSettings().setBuiltInZoomControls(enabled);
    }

    /** Lets https pages load http content (API 21+; older WebViews allow it anyway). */
    public void setMixedContentMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mode only exists from API 21; on older devices nothing is set.
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setJavaScriptEnabled(boolean enabled) {
        getSettings().setJavaScriptEnabled(enabled);
    }

    public void setDomStorageEnabled(boolean enabled) {
        getSettings().setDomStorageEnabled(enabled);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean enabled) {
        getSettings().setJavaScriptCanOpenWindowsAutomatically(enabled);
    }

    public void setCacheMode(int mode) {
        getSettings().setCacheMode(mode);
    }

    /** Fits the page's columns to the screen width. */
    public void setLayoutAlgorithm() {
        // SINGLE_COLUMN is applied unconditionally; the layout algorithm cannot be chosen through
        // this view.
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        getSettings().setLoadWithOverviewMode(overview);
    }

    public void setUseWideViewPort(boolean use) {
        getSettings().setUseWideViewPort(use);
    }

    public void setAllowFileAccess(boolean allow) {
        getSettings().setAllowFileAccess(allow);
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    @SuppressWarnings("deprecation")
    public void setSavePassword(boolean save) {
        getSettings().setSavePassword(save);
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(Object target, String name) {
        // The object's exposed methods become callable from page JavaScript under the given name.
        addJavascriptInterface(target, name);
    }

    public void loadPage(String url) {
        loadUrl(url);
    }

    /** Stops loading and frees the view; it cannot be used afterwards. */
    public void release() {
        // Loading is stopped and child views are removed before destroy(), which must come last
        // because the view cannot be used after it.
        stopLoading();
        clearHistory();
        removeAllViews();
        destroy();
    }
}
