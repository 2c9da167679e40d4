/*
 * Lists activities or travel guides. The Intent's type extra picks the endpoint, and each request
 * is filtered by the Intent's typekey and by the latitude and longitude held on the application
 * object. The list fragment drives paging by calling refresh and loadMore, and every path ends in
 * loadPage, which posts to the chosen endpoint and lets the fragment handle the response.
 */
package krt.wid.tour_gz.activity.goods;

import android.view.View;

import com.lzy.okgo.OkGo;

import krt.wid.http.Result;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;

/**
 * 活动列表详情/攻略列表
 */
public class ActiveListActivity extends BaseActivity implements MRecyclerView.LoadMoreListener, MRecyclerView.RefreshListener {


    private MRecyclerView listFragment;
    private String type;
    /**
     * Sent as the type filter. A null extra is replaced by an empty string when the request is
     * built.
     */
    private String typeKey = "";

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        typeKey = getIntent().getStringExtra("typekey");
        new TitleManager(this).addText(getIntent().getStringExtra("title"), R.color.color_333333);
        listFragment = new MRecyclerView();
        listFragment.setRefreshListener(this);
        listFragment.setLoadMoreListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, listFragment).commitAllowingStateLoss();
    }

    @Override
    public void loadData() {
        loadPage(0, true);
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Pull-to-refresh restarts at page 0 without the loading indicator, unlike the first load,
     * which passes true.
     */
    @Override
    public void refresh() {
        loadPage(0, false);
    }

    @Override
    public void loadMore(int page) {
        loadPage(page, false);
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_frame_title;
    }


    /**
     * The two branches differ only in the endpoint name. A type that matches neither name sends no
     * request.
     */
    private void loadPage(int page, boolean showLoading) {
        if (type.equals("queryActivityList")) {
            OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryActivityList"))
                    .params("page", page)
                    .params("lat", mApp.getLatitude())
                    .params("lng", mApp.getLongitude())
                    .params("type", typeKey == null ? "" : typeKey)
                    .execute(listFragment.setShowLoading(showLoading));
        } else if (type.equals("queryStrategyList")) {
            OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryStrategyList"))
                    .params("page", page)
                    .params("lat", mApp.getLatitude())
                    .params("lng", mApp.getLongitude())
                    .params("type", typeKey == null ? "" : typeKey)
                    .execute(listFragment.setShowLoading(showLoading));
        }
    }
}
