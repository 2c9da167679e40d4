/*
 * Shows one paged gift list. Its title, category ids and starting page come from the launching
 * Intent. initView creates a list fragment and registers this activity as its refresh and
 * load-more listener. Every request, whether first load, refresh or load-more, goes through
 * loadPage, which posts queryGiftList and hands the response to the fragment.
 */
package krt.wid.tour_gz.activity.gift;

import android.view.View;

import com.lzy.okgo.OkGo;

import krt.wid.http.Result;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;

public class GiftListActivity extends BaseActivity implements MRecyclerView.LoadMoreListener, MRecyclerView.RefreshListener {

    MRecyclerView listFragment;
    private int pageIndex;


    @Override
    public void initView() {
        // A missing extra defaults to 0. refresh returns to this page, not to page 0.
        pageIndex = getIntent().getIntExtra("page", 0);
        new TitleManager(this).addText(getIntent().getStringExtra("morename"), R.color.color_333333);
        listFragment = new MRecyclerView();
        listFragment.setRefreshListener(this);
        listFragment.setLoadMoreListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, listFragment).commitAllowingStateLoss();

    }

    @Override
    public void loadData() {
        loadPage(pageIndex, true);
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_frame_title;
    }

    @Override
    protected void onClick(View view) {

    }

    @Override
    public void refresh() {
        loadPage(pageIndex, true);
    }

    @Override
    public void loadMore(int page) {
        loadPage(page, false);
    }


    /**
     * The page is sent as a string, so 2 becomes "2". showLoading is true for the first load and
     * for refresh, and false for load-more. setShowLoading's return value is passed as the request
     * callback.
     */
    private void loadPage(int page, boolean showLoading) {
        OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryGiftList"))
                .params("ids", getIntent().getStringExtra("ids"))
                .params("page", page + "").execute(listFragment.setShowLoading(showLoading));
    }
}
