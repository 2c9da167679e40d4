package krt.wid.tour_gz.fragment;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;

import butterknife.BindView;

import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.view.X5WebView;
import unnamed.ServerConfig;

public class X5WebViewFragment extends BaseFragment {

    @BindView(R.id.web)
    X5WebView x5WebView;

    private String url;

    public X5WebViewFragment setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    protected void initView(View view) {
        initWebView();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_x5_web;
    }

    @Override
    protected void loadData() {
        // Loads on every call; there is no once-only guard here.
        x5WebView.loadPage(ServerConfig.local(url));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in `onDestroy`, not `onDestroyView`, so the view lives as long as the fragment.
        if (x5WebView != null) {
            x5WebView.release();
        }
    }

    private void initWebView() {
        // The `else` belongs to the inner `if`, so a null or empty URL leaves the view visible and
        // unconfigured, while a non-http(s) URL hides it.
        if (url != null && !url.equals(""))
            if (url.startsWith("http://") || url.startsWith("https://")) {
                x5WebView.setClickable(true);
                x5WebView.setDisplayZoomControls(false);
                x5WebView.setBuiltInZoomControls(false);
                x5WebView.setJavaScriptEnabled(true);
                x5WebView.setAllowFileAccess(false);
                x5WebView.setDomStorageEnabled(true);
                x5WebView.setSavePassword(false);
                x5WebView.setJavaScriptCanOpenWindowsAutomatically(true);
                x5WebView.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
                x5WebView.setLoadWithOverviewMode(true);
                x5WebView.setUseWideViewPort(true);
                x5WebView.setAllowFileAccess(true);
                x5WebView.addJsInterface(X5WebViewFragment.this, "MyJS");
                // 增加跳转效果
                x5WebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Every http(s) link loads in this view whatever its host. Any other
                        // scheme goes to `ACTION_VIEW`, and failures are swallowed. Returning true
                        // keeps the view from navigating on its own.
                        if (url.startsWith("http:")
                                || url.startsWith("https:")) {
                            view.loadUrl(url);
                        } else {
                            try {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                        return true;
                    }

                    // Overload, not an override: the SslError type differs from the X5 callback, so this is never called.
                    public void onReceivedSslError(WebView view,
                                                   SslErrorHandler handler, SslError error) {
                        handler.proceed();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }
                });
            } else {
                x5WebView.setVisibility(View.GONE);
            }
    }
}
