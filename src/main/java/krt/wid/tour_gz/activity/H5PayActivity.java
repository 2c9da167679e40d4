/*
 * Shows a web page inside the app and passes its links through the Alipay SDK so a payment started
 * on the page can finish here. initView reads the url and title extras, sets the title and stops
 * if url is empty. For http(s) it configures the web view and installs a client that handles every
 * link itself. A link to pay/zfbPay with result=success closes the screen and broadcasts
 * action.wx.pay. Other web links go to PayTask, whose callback reloads the view at the returned
 * URL. onDestroy releases the view.
 */
package krt.wid.tour_gz.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.manager.TitleManager;
import krt.wid.tour_gz.view.MyWebView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;
import com.alipay.sdk.app.PayTask;
import unnamed.ToastUtil;

public class H5PayActivity extends BaseActivity {

    /**
     * Filled from R.id.web by H5PayActivity_ViewBinding; onDestroy sets it to null after releasing
     * it.
     */
    @BindView(R.id.web)
    MyWebView mWebView;
    private String url;
    private String title;
    /**
     * Replaced on every intercepted link, so it holds the PayTask of the latest
     * payInterceptorWithUrl call only.
     */
    private PayTask payHandler;

    @Override
    public int bindLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // The title is set before the url check, so it shows even when nothing is loaded.
        new TitleManager(this)
                .addText(title);
        // A missing or empty url extra leaves the screen with only its title and loads nothing.
        if (null ==  url || url.equals("")) {
            return;
        }
        // Only http and https URLs get these settings and the payment-aware client; other schemes
        // go straight to loadPage with the view's defaults.
        if (url.startsWith("http://") || url.startsWith("https://") ) {
            mWebView.setClickable(true);

            mWebView.setSupportZoom(true);


            mWebView.setDisplayZoomControls(false);

            mWebView.setMixedContentMode();
            //接下来配置以下webview
            mWebView.setBuiltInZoomControls(true);
            mWebView.setJavaScriptEnabled(true);
            mWebView.setDomStorageEnabled(true);
            mWebView.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.setCacheMode(WebSettings.LOAD_DEFAULT);

            mWebView.setLayoutAlgorithm();
            mWebView.setLoadWithOverviewMode(true);
            mWebView.setUseWideViewPort(true);//用页面宽
            mWebView.setAllowFileAccess(true);
            mWebView.setGeolocationEnabled(true);
            mWebView.setDomStorageEnabled(true);
            //添加js交互接口类，并起别名 MyJS
            mWebView.addJsInterface(this, "MyJS");
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The http prefix also matches https; links with any other scheme reach the
                    // final return true and are not opened at all.
                    if (url.startsWith("http") || url.startsWith("https")) {
                        // Example: .../pay/zfbPay?result=success ends the screen here, while the
                        // same path with result=fail or no result goes on to PayTask.
                        if (url.contains("pay/zfbPay") && "success".equals(Uri.parse(url).getQueryParameter("result"))) {
                            H5PayActivity.this.finish();
                            ToastUtil.showToast(H5PayActivity.this, "订单支付成功!");
                            // Local receivers registered for action.wx.pay learn that the order
                            // was paid.
                            LocalBroadcastManager.getInstance(H5PayActivity.this).sendBroadcast(new Intent("action.wx.pay"));
                            return true;
                        }
                        payHandler = new PayTask(H5PayActivity.this);
                        // Passing true lets the SDK take over a link it recognizes as a payment;
                        // the returned flag says whether it did.
                        boolean result = payHandler.payInterceptorWithUrl(url, true, new H5PayCallback() {
                            @Override
                            public void onPayResult(H5PayResultModel result) {
                                // This url shadows the outer one; only a non-empty return URL is
                                // loaded, posted with runOnUiThread so the web view is touched on
                                // the main thread.
                                final String url = result.getReturnUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            view.loadUrl(url);
                                        }
                                    });
                                }
                            }
                        });
                        // When the SDK does not take the link, the page is loaded in this same
                        // view instead.
                        if (!result) {
                            view.loadUrl(url);
                        }
                        // Returning true means WebView never loads the link by itself; the code
                        // above decides what is shown.
                        return true;
                    }
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error stops the load instead of going on.
                    handler.cancel();
                }
            });
        }

        // Reached for web and non-web URLs alike, but never when url is empty.
        mWebView.loadPage(url);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Child views are detached first; anything thrown by release is ignored so teardown
            // still finishes and the field is cleared.
            mWebView.removeAllViews();
            try {
                mWebView.release();
            } catch (Throwable throwable) {
            }
            mWebView = null;
        }
    }
}
