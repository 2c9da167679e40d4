/*
 * Wraps the X5 WebView so that each setting can be set by calling a method on the view. Every
 * setter passes its argument straight to the matching X5 WebSettings call. release stops loading
 * and destroys the view.
 */
package krt.wid.tour_gz.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 (Tencent TBS) WebView with its settings set directly on the view, as the X5 web screen
 * does.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayZoomControls(boolean enabled) {
        getSettings().setDisplayZoomControls(enabled);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        getSettings().setBuiltInZoomControls(enabled);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setJavaScriptEnabled(boolean enabled) {
        getSettings().setJavaScriptEnabled(enabled);
    }

    public void setAllowFileAccess(boolean allow) {
        getSettings().setAllowFileAccess(allow);
    }

    public void setDomStorageEnabled(boolean enabled) {
        getSettings().setDomStorageEnabled(enabled);
    }

    public void setSavePassword(boolean save) {
        getSettings().setSavePassword(save);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean enabled) {
        getSettings().setJavaScriptCanOpenWindowsAutomatically(enabled);
    }

    public void setCacheMode(int mode) {
        getSettings().setCacheMode(mode);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        getSettings().setLoadWithOverviewMode(overview);
    }

    public void setUseWideViewPort(boolean use) {
        getSettings().setUseWideViewPort(use);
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
