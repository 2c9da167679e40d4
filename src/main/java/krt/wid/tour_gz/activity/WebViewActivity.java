/*
 * Hosts a WebFragment configured entirely from intent extras: the title, url and share info, plus
 * flags for showing a title bar, allowing sharing and picture handling. The fragment is configured
 * before it is committed into the content container.
 */
package krt.wid.tour_gz.activity;

import android.view.View;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.fragment.WebFragment;

public class WebViewActivity extends BaseActivity {
    private String title;
    private String url;

    private boolean showTitle = true;

    private boolean needDealPic;

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // A missing "needDealPic" or "showTitle" extra counts as true, while the "share" flag
        // below defaults to false.
        needDealPic = getIntent().getBooleanExtra("needDealPic", true);
        showTitle = getIntent().getBooleanExtra("showTitle", true);

        WebFragment fragment = new WebFragment();
        fragment.showTitle(showTitle);
        fragment.setUrl(url);
        fragment.setTitle(title);
        fragment.setShareInfo(getIntent().getStringExtra("shareInfo"));
        fragment.setCanShare(getIntent().getBooleanExtra("share", false));
        fragment.setNeedDealPic(needDealPic);
        // commitAllowingStateLoss lets this commit go through even after the state has been saved,
        // so the page can be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();

    }

    @Override
    public int bindLayout() {
        return R.layout.layout_frame;
    }

    @Override
    public void onClick(View view) {

    }

}
