/*
 * Lists either goods (type 1) or enterprises (type 2) near the user's location in a child
 * MRecyclerView, narrowed by a shared FilterPopController. setCode, setType, setTypeKey and
 * setFilter must be called before loadData. loadData sends the first page only when the recycler's
 * keyword does not already name the matching endpoint, then hooks filter changes to a reload.
 * Refresh, loadMore and filter changes all go through requestList, which adds the filter's class
 * name, order and selection to the location, code and typekey parameters.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.bean.pojo.QueryGoodsListBean;

import unnamed.FilterPopController;
import unnamed.ServerConfig;

public class FoodFragment extends BaseFragment implements MRecyclerView.LoadMoreListener, MRecyclerView.RefreshListener {

    private String code;
    /**
     * Picks the endpoint: 1 for the goods list and 2 for the enterprise list. Any other value
     * sends no request from either loadData or requestList.
     */
    private int type = 1;
    private FilterPopController filter;
    MRecyclerView recyclerView;
    private String typeKey;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initView(View view) {
        recyclerView = new MRecyclerView();
        recyclerView.setRefreshListener(this);
        recyclerView.setLoadMoreListener(this);
        getChildFragmentManager().beginTransaction().replace(R.id.content, recyclerView).commitAllowingStateLoss();
    }

    public void setFilter(FilterPopController filter) {
        this.filter = filter;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    protected void loadData() {
        QueryGoodsListBean bean = new QueryGoodsListBean();
        bean.setPage(0);
        bean.setClassName("");
        bean.setId("");
        bean.setKeyword("");
        bean.setLat(mApp.getLatitude());
        bean.setLng(mApp.getLongitude());
        bean.setOrderBy("");
        bean.setSelect("");
        bean.setCode(code);
        bean.setTypekey(typeKey);
        // setKeyword records the endpoint on the recycler. A later loadData for the same endpoint
        // therefore skips this initial fetch, and the list already shown is kept.
        if (!recyclerView.getKeyword().equals("queryGoodsList") && type == 1) {
            PostRequest quest = OkGo.post(ServerConfig.apiUrl("queryGoodsList"));
            // The first page leaves out className, orderBy and select, so the initial load ignores
            // whatever the filter currently holds.
            quest.params("page", 0);
            quest.params("lat", mApp.getLatitude());
            quest.params("lng", mApp.getLongitude());
            quest.params("code", code);
            quest.params("typekey", typeKey);
            quest.execute(recyclerView.setKeyword("queryGoodsList"));
        } else if (!recyclerView.getKeyword().equals("queryEnterpriceList") && type == 2) {
            PostRequest quest = OkGo.post(ServerConfig.apiUrl("queryEnterpriceList"));
            quest.params("page", 0);
            quest.params("lat", mApp.getLatitude());
            quest.params("lng", mApp.getLongitude());
            quest.params("code", code);
            quest.params("typekey", typeKey);
            quest.execute(recyclerView.setKeyword("queryEnterpriceList"));
        }
        // A null filter makes this call throw, so setFilter is required before loadData. This line
        // runs even when the keyword guard skipped the fetch.
        filter.setOnFilterChangedListener(new FilterPopController.OnFilterChangedListener() {
            @Override
            public void onFilterChanged() {
                // Only a filter change shows the loading indicator. Refresh and loadMore below
                // pass false.
                requestList(0, true);
            }
        });
    }

    @Override
    public void refresh() {
        requestList(0, false);
    }

    @Override
    public void loadMore(int page) {
        requestList(page, false);
    }

    /**
     * Both branches send the same parameters, and only the endpoint differs. Page 0 restarts the
     * list, and higher pages come from MRecyclerView's loadMore.
     */
    private void requestList(int page, boolean showLoading) {
        QueryGoodsListBean bean = new QueryGoodsListBean();
        bean.setPage(page);
        bean.setClassName(filter.getClassName());
        bean.setId("");
        bean.setKeyword("");
        bean.setLat(mApp.getLatitude());
        bean.setLng(mApp.getLongitude());
        bean.setCode(code);
        bean.setOrderBy(filter.getOrderBy());
        bean.setSelect(filter.getSelectValue());
        bean.setTypekey(typeKey);
        if (type == 1) {
            PostRequest request = OkGo.post(ServerConfig.apiUrl("queryGoodsList"));
            request.params("page", page);
            request.params("typekey", typeKey);
            request.params("className", filter.getClassName());
            request.params("lat", mApp.getLatitude());
            request.params("lng", mApp.getLongitude());
            request.params("code", code);
            request.params("orderBy", filter.getOrderBy());
            request.params("select", filter.getSelectValue());
            request.execute(recyclerView.setShowLoading(showLoading));
        } else if (type == 2) {
            PostRequest request = OkGo.post(ServerConfig.apiUrl("queryEnterpriceList"));
            request.params("page", page);
            request.params("typekey", typeKey);
            request.params("className", filter.getClassName());
            request.params("lat", mApp.getLatitude());
            request.params("lng", mApp.getLongitude());
            request.params("code", code);
            request.params("orderBy", filter.getOrderBy());
            request.params("select", filter.getSelectValue());
            request.execute(recyclerView.setShowLoading(showLoading));
        }
    }
}
