/*
 * Renders the HTML passed in the "noticeDetail" Intent extra in a WebView, loading it as UTF-8
 * text/html with no base URL.
 */
package krt.wid.tour_gz.activity.seckill;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;

public class SeckillComplainActivity extends BaseActivity {

    String noticeDetail = "";

    @Override
    public void initView() {
        // If the extra is missing, this replaces the empty-string default with null.
        noticeDetail = getIntent().getStringExtra("noticeDetail");

        webView.loadDataWithBaseURL(null,noticeDetail,"text/html", "utf-8",null);
    }

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int bindLayout() {
        return R.layout.activity_seckillcomplain;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View v) {

    }
}
