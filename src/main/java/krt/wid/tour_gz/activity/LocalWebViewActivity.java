/*
 * Shows an HTML fragment passed in the content extra in a web view, with a close button that
 * finishes the screen. startWithContent builds the launching intent. initView sets the web view
 * options, makes images fit the width and loads the markup with no base URL.
 */
package krt.wid.tour_gz.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;

public class LocalWebViewActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView webView;

    /**
     * Only content is put into the intent; the title argument does not travel with it.
     */
    public static void startWithContent(Context context, String title, String content) {
        context.startActivity(new Intent(context, LocalWebViewActivity.class)
                .putExtra("content", content));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_local_web;
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.close)
    @Override
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        //接下来配置以下webview
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        String content = getIntent().getStringExtra("content");
        // Example: <img src=a.png> becomes <img style='max-width:100%;height:auto;' src=a.png>, so
        // wide images shrink to the screen width.
        content = content.replace("<img", "<img style='max-width:100%;height:auto;'");
        // Turns each &amp;. sequence into a plain &.
        content = content.replace("&amp;.","&");
        // With a null base URL, relative links and image paths in content have no page address to
        // resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
