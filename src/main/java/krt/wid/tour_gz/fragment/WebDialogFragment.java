/*
 * Builds a MyWebView in code as the dialog's whole content, loads the url given through setUrl,
 * stretches the dialog window to full screen in onStart and releases the web view when the view is
 * destroyed. setUrl must be called before the dialog is shown, because onCreateView loads whatever
 * url holds at that moment; setUrl returns this for chaining.
 */
package krt.wid.tour_gz.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import krt.wid.tour_gz.view.MyWebView;

/**
 * A full-screen dialog showing one web page (a scenic spot's VR panorama); back closes it.
 */
public class WebDialogFragment extends DialogFragment {

    private String url;
    private MyWebView webView;

    public WebDialogFragment setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown as an embedded fragment rather than a
        // dialog, so the title bar is removed only when a dialog exists.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        webView = new MyWebView(getContext());
        webView.setJavaScriptEnabled(true);
        webView.setDomStorageEnabled(true);
        webView.setUseWideViewPort(true);
        webView.setLoadWithOverviewMode(true);
        webView.setCacheMode(WebSettings.LOAD_DEFAULT);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadPage(url);
        return webView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists only after the dialog has been created, so the full-screen
        // size is applied here, after super.onStart.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // It is released and then nulled, so a later onCreateView builds a fresh view and a
        // repeated destroy does nothing.
        if (webView != null) {
            webView.release();
            webView = null;
        }
    }
}
