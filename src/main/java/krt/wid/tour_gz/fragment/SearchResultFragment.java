package krt.wid.tour_gz.fragment;

import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.Result;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.bean.pojo.QueryGoodsListBean;

import unnamed.FilterPopController;
import unnamed.ServerConfig;

/**
 * Shows search results for a keyword as either goods (type 1) or enterprises (any other type) in a
 * child MRecyclerView. The caller must set keyword, type and filter before loadData runs. loadData
 * sends the first request with empty filter values and registers a listener. From then on, filter
 * changes, refresh and load-more resend the query with the filter's current class, order and
 * select values. Each request also sends the app's latitude and longitude, and the recycler
 * receives the response.
 */
public class SearchResultFragment extends BaseFragment implements MRecyclerView.LoadMoreListener, MRecyclerView.RefreshListener {


    private String keyword;

    MRecyclerView recyclerView;
    /**
     * 1 queries goods; any other value queries enterprises.
     */
    private int type = 1;
    /**
     * Must be set with setFilter before loadData, which calls methods on it.
     */
    private FilterPopController filter;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initView(View view) {
        recyclerView = new MRecyclerView();
        recyclerView.setRefreshListener(this);
        recyclerView.setLoadMoreListener(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.content, recyclerView)
                .commitAllowingStateLoss();
    }

    public void setFilter(FilterPopController filter) {
        this.filter = filter;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void loadData() {
        // "1002" marks a goods request and "1004" an enterprise request; the first fetch is
        // skipped once the matching one has been sent. A type other than 1 or 2 triggers no first
        // fetch.
        if (!recyclerView.getKeyword().equals("1002") && type == 1) {
            requestGoods(0, true, keyword, "", "", "");
        } else if (!recyclerView.getKeyword().equals("1004") && type == 2) {
            requestGoods(0, true, keyword, "", "", "");
        }

        // Replaced on every loadData call. A filter change reloads from page 0 with the loading
        // indicator shown.
        filter.setOnFilterChangedListener(new FilterPopController.OnFilterChangedListener() {
            @Override
            public void onFilterChanged() {
                requestGoods(0, true, keyword,
                        filter.getClassName(),
                        filter.getOrderBy(),
                        filter.getSelectValue());
            }
        });
    }

    @Override
    public void refresh() {
        // Page 0 with the current filter and no loading indicator; loadMore differs only in its
        // page number.
        requestGoods(0, false, keyword, filter.getClassName(), filter.getOrderBy(), filter.getSelectValue());
    }

    @Override
    public void loadMore(int page) {
        requestGoods(page, false, keyword, filter.getClassName(), filter.getOrderBy(), filter.getSelectValue());
    }

    /**
     * 搜索
     */
    private void requestGoods(int page, boolean notify, String keyword, String className, String orderBy, String select) {
        QueryGoodsListBean queryGoodsListBean = new QueryGoodsListBean();
        queryGoodsListBean.setPage(page);
        queryGoodsListBean.setClassName(className);
        queryGoodsListBean.setId("");
        queryGoodsListBean.setKeyword(keyword);
        queryGoodsListBean.setLat(mApp.getLatitude());
        queryGoodsListBean.setLng(mApp.getLongitude());
        queryGoodsListBean.setOrderBy(orderBy);
        queryGoodsListBean.setSelect(select);
        queryGoodsListBean.setTypekey("");
        queryGoodsListBean.setCode("");


        // Type 1 goes to the goods endpoint under keyword "1002"; every other type goes to the
        // enterprise endpoint under "1004".
        if (type == 1) {
            ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryGoodsList"))
                    .params("page", page)
                    .params("className", className)
                    .params("orderBy", orderBy)
                    .params("select", select)
                    .params("keyword", keyword)
                    .params("lat", mApp.getLatitude())
                    .params("lng", mApp.getLongitude()))
                    .execute(recyclerView.setKeyword("1002").setShowLoading(notify));
        } else {
            ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryEnterpriceList"))
                    .params("page", page)
                    .params("className", className)
                    .params("orderBy", orderBy)
                    .params("select", select)
                    .params("keyword", keyword)
                    .params("lat", mApp.getLatitude())
                    .params("lng", mApp.getLongitude()))
                    .execute(recyclerView.setKeyword("1004").setShowLoading(notify));
        }

    }
}
