/*
 * Shows a filterable, paged list of goods or merchants, chosen by the "type" extra. initView hosts
 * an MRecyclerView fragment and a filter controller. loadData first requests the filter options,
 * filling the filter popup or hiding it when none come back, and then loads page 0. Every later
 * load goes through loadList, whether it is a refresh or load-more from the list or a filter
 * change from the controller. Each request sends the current filter values with the page number,
 * and the list fragment is the callback that receives the page.
 */
package krt.wid.tour_gz.activity.goods;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccj.poptabview.PopTabView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.bean.ScreenListBean;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;
import unnamed.FilterPopController;
import unnamed.ToastUtil;

public class FuncListActivity extends BaseActivity implements MRecyclerView.LoadMoreListener, MRecyclerView.RefreshListener {

    @BindView(R.id.expandpop)
    PopTabView expandpop;
    @BindView(R.id.fab_btn)
    FloatingActionButton fabBtn;
    private MRecyclerView recyclerView;
    /**
     * Intent extras are read once in initView and reused for every request; type selects the
     * endpoint.
     */
    private String type, code, typeKey, id;
    /**
     * Holds the selected class, order and option values that loadList reads on each request.
     */
    private FilterPopController screenFilter;

    @Override
    public int bindLayout() {
        return R.layout.activity_funclist;
    }

    @Override
    public void initView() {
        typeKey = getIntent().getStringExtra("typekey");
        type = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
        id = getIntent().getStringExtra("id");
        new TitleManager(this).addText(getIntent().getStringExtra("title"), R.color.color_333333);
        recyclerView = new MRecyclerView();
        recyclerView.setRefreshListener(this);
        recyclerView.setLoadMoreListener(this);
        // replace rather than add, so the content container holds only this list fragment.
        // commitAllowingStateLoss accepts the commit even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, recyclerView).commitAllowingStateLoss();
        screenFilter = new FilterPopController(this);
        screenFilter.setOnFilterChangedListener(new FilterPopController.OnFilterChangedListener() {
            @Override
            public void onFilterChanged() {
                // A new filter starts again from page 0 with the loading indicator shown.
                loadList(0, true);
            }
        });
        // Only goods lists show the cart button; merchant lists hide it.
        fabBtn.setVisibility(type.equals("queryGoodsList") ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.fab_btn)
    void toCart(){
        startActivity(new Intent(this,ShopCartActivity.class));
    }

    @Override
    public void loadData() {
        // A null typekey or code is sent as an empty string here, and keyword and type are always
        // empty for this call.
        OkGo.<Result<ScreenListBean>>post(ServerConfig.apiUrl("queryScreenList")).params("typekey", typeKey == null ? "" : typeKey).params("code", code == null ? "" : code).params("keyword", "").params("type", "").execute(new JsonCallback<Result<ScreenListBean>>() {
            @Override
            public void onSuccess(Response<Result<ScreenListBean>> response) {
                Result<ScreenListBean> result = response.body();
                if (result.isSuccess()) {
                    List<ScreenListBean.RecBean> filterSet = result.data.getRec();
                    // A null or empty option list hides the filter popup. On failure the popup
                    // stays as it was and the message is shown as a toast.
                    if (filterSet != null && filterSet.size() > 0) {
                        screenFilter.setData(filterSet);
                    } else {
                        expandpop.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(FuncListActivity.this, result.msg);
                }
            }
        });
        // The first page request does not wait for the filter request; it uses whatever values the
        // controller holds at this point.
        loadList(0, true);
    }

    @Override
    public void refresh() {
        // Pull-to-refresh reloads page 0 without the loading view.
        loadList(0, false);
    }

    @Override
    public void loadMore(int page) {
        // The page number comes from MRecyclerView and is passed straight through.
        loadList(page, false);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * The two cases send the same parameters, including the location from mApp, and differ only in
     * the endpoint; any other type sends nothing. The value returned by setShowLoading is the
     * callback, so showLoading applies to this request.
     */
    private void loadList(int page, boolean showLoading) {
        switch (type) {
            case "queryGoodsList":
                ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryGoodsList"))
                        .params("page", page)
                        .params("typekey", typeKey)
                        .params("className", screenFilter.getClassName())
                        .params("orderBy", screenFilter.getOrderBy())
                        .params("select", screenFilter.getSelectValue())
                        .params("id", id)
                        .params("keyword", "")
                        .params("lat", mApp.getLatitude())
                        .params("lng", mApp.getLongitude())
                        .params("code", code))
                        .execute(recyclerView.setShowLoading(showLoading));
                break;
            case "queryEnterpriceList":
                ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryEnterpriceList"))
                        .params("page", page)
                        .params("typekey", typeKey)
                        .params("className", screenFilter.getClassName())
                        .params("orderBy", screenFilter.getOrderBy())
                        .params("select", screenFilter.getSelectValue())
                        .params("id", id)
                        .params("keyword", "")
                        .params("lat", mApp.getLatitude())
                        .params("lng", mApp.getLongitude())
                        .params("code", code))
                        .execute(recyclerView.setShowLoading(showLoading));
                break;
        }
    }
}
