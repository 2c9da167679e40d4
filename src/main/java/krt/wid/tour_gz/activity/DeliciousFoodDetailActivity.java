/*
 * Shows an HTML fragment passed in the intent. initView puts the "title" extra in the header and
 * loads the "info" extra into the WebView, with a script appended that stretches every img to full
 * width with automatic height. loadData and onClick are empty, so this screen fetches nothing and
 * handles no clicks.
 */
package krt.wid.tour_gz.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.util.MTitle;

public class DeliciousFoodDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    MTitle title;
    @BindView(R.id.web)
    WebView web;
    private String info = "";
    /**
     * Appended after the content so the script runs once the img elements above it have been
     * parsed; it needs the JavaScript setting enabled in initView.
     */
    String injectScript = "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');" +
            "for(var i = 0; i<imgs.length; i++){" +
            "imgs[i].style.width = '100%';" +
            "imgs[i].style.height = 'auto';}" +
            "</script>";

    @Override
    public void initView() {
        title.setCenterText(getIntent().getStringExtra("title"), 16, ContextCompat.getColor(this, R.color.color_333333));
        info = getIntent().getStringExtra("info");
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        // Renders the combined string as UTF-8 HTML with no base URL and no history URL.
        web.loadDataWithBaseURL(null, info + injectScript, "text/html", "utf-8", null);
    }

    @Override
    protected void onClick(View v) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_deliciousfooddetail;
    }
}
