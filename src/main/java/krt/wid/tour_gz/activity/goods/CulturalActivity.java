/*
 * Shows a paged list from the queryCustoms endpoint, filtered by the Intent's type extra and the
 * current location. The list fragment calls back into refresh and loadMore. Both of these, like
 * the first load, go through loadPage, which passes the response to the fragment.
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

public class CulturalActivity extends BaseActivity implements MRecyclerView.LoadMoreListener, MRecyclerView.RefreshListener {

    private MRecyclerView listFragment;
    private String type;

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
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

    /**
     * Besides the page and location, this request sends the saved token and an empty
     * informationType. The type extra is passed as received.
     */
    private void loadPage(int page, boolean showLoading) {
        OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryCustoms"))
                .params("page", page)
                .params("lat", mApp.getLatitude())
                .params("lng", mApp.getLongitude())
                .params("type", type)
                .params("informationType", "")
                .params("token", spUtil.getToken())
                .execute(listFragment.setShowLoading(showLoading));
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_frame_title;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void refresh() {
        // Refresh reloads page 0 without the loading indicator. Only loadData passes true.
        loadPage(0, false);
    }

    @Override
    public void loadMore(int page) {
        loadPage(page, false);
    }
}
