/*
 * Shows a title bar and, below it, an X5WebViewFragment that loads the "url" intent extra into the
 * content container.
 */
package krt.wid.tour_gz.activity;

import android.view.View;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.fragment.X5WebViewFragment;
import krt.wid.tour_gz.manager.TitleManager;

public class X5WebActivity extends BaseActivity {


    private String url;


    @Override
    public int bindLayout() {
        return R.layout.activity_x5_web;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

        new TitleManager(this);

        url = getIntent().getStringExtra("url");


        // setUrl returns the fragment, which allows the chained call. A plain commit throws if the
        // activity's state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new X5WebViewFragment().setUrl(url))
                .commit();
    }

    @Override
    protected void onClick(View v) {

    }
}
