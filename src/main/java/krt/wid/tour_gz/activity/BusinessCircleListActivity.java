/*
 * Shows a paged, pull-to-refresh list of enterprises for one trading area and category, taken from
 * the "aid" and "type" extras. pageIndex is the page the screen expects. Each request captures it,
 * and a response is applied only if pageIndex still matches. Page 0 replaces the list, later pages
 * are appended, and a page shorter than ten items ends paging. A failed later page rolls pageIndex
 * back, so the next load-more asks for the same page again.
 */
package krt.wid.tour_gz.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.book.HotelDetailActivity;
import krt.wid.tour_gz.adapter.BusinessCircleListAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.BusinessCircleListBean;
import krt.wid.util.MTitle;

import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class BusinessCircleListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mTitle)
    MTitle mTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private BusinessCircleListAdapter adapter;
    /**
     * Zero-based page counter, sent as startNormalPay. onRefresh resets it, and
     * onLoadMoreRequested increments it before requesting.
     */
    private int pageIndex = 0;
    /**
     * Category code, 1 unless the intent carries another; it picks both the title and the type
     * parameter.
     */
    private int type = 1;
    @Override
    public int bindLayout() {
        return R.layout.activity_businesscirclelist;
    }

    @Override
    public void initView() {
        swipe.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipe.setOnRefreshListener(this);

        type = getIntent().getIntExtra("type",1);
        // Type 1 gets the first title; every other value gets the second.
        mTitle.setCenterText(type == 1?"精选餐厅" : "休闲娱乐",16,ContextCompat.getColor(this, R.color.color_333333));
        adapter = new BusinessCircleListAdapter(null);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The load-more listener is registered before the first request, so the adapter can ask
        // for page 1 once page 0 is shown and load-more is enabled.
        adapter.setOnLoadMoreListener(this, recycler);

        requestList();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                HotelDetailActivity.launchWithType(BusinessCircleListActivity.this,
                        BusinessCircleListActivity.this.adapter.getData().get(i).getEnterpriceNo(),1);
            }
        });
    }

    private void requestList() {
        // Captured so the callback can tell whether pageIndex moved on while this request was in
        // flight.
        final int page = pageIndex;
        OkGo.<Result<List<BusinessCircleListBean>>>post(ServerConfig.apiUrl("tradingAreaEnterpriceList"))
                .params("aid", getIntent().getStringExtra("aid"))
                .params("type", type)
                .params("startNormalPay", page)
                .params("length", 10)
                .execute(new MCallBack<Result<List<BusinessCircleListBean>>>(this) {
                    @Override
                    public void onSuccess(Response<Result<List<BusinessCircleListBean>>> response) {
                        // Re-enabled before the staleness check, so pull-to-refresh comes back
                        // even when the response is dropped.
                        swipe.setEnabled(true);
                        // For example, a refresh sends page 0, and a load-more then raises
                        // pageIndex to 1 before it returns; the page 0 answer is dropped here.
                        if (page != pageIndex) {
                            return;
                        }
                        if (swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                        Result<List<BusinessCircleListBean>> result = response.body();
                        if (result.isSuccess()) {
                            if (pageIndex == 0){
                                // An empty first page clears the list and shows the empty layout
                                // instead.
                                if (result.data.isEmpty()){
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(LayoutInflater.from(BusinessCircleListActivity.this).inflate(R.layout.empty_view,null));
                                }else {
                                    // Ten is the requested length, so a shorter page ends paging:
                                    // 7 items on page 0 ends load-more at once.
                                    if (result.data.size() < 10){
                                        adapter.loadMoreEnd();
                                    }else {
                                        adapter.setEnableLoadMore(true);
                                    }
                                    adapter.setNewData(result.data);
                                }
                            }else {
                                // Ends the adapter's loading state before the new rows are
                                // appended.
                                adapter.loadMoreComplete();
                                adapter.addData(result.data);
                                if (result.data.size() < 10){
                                    adapter.loadMoreEnd();
                                }else {
                                    adapter.setEnableLoadMore(true);
                                }
                            }
                        } else {
                            ToastUtil.showToast(BusinessCircleListActivity.this, result.msg);
                            // Only a load-more failure is rolled back; a failed page 0 just shows
                            // the message. If page 2 fails, pageIndex returns to 1, and the next
                            // load-more asks for page 2 again.
                            if (page > 0) {
                                pageIndex--;
                                adapter.loadMoreFail();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<Result<List<BusinessCircleListBean>>> response) {
                        // Transport errors follow the same staleness and rollback rules as
                        // onSuccess.
                        super.onError(response);
                        swipe.setEnabled(true);
                        if (page != pageIndex) {
                            return;
                        }
                        if (swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                        if (page > 0) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        requestList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a later page loads, so a refresh cannot reset the
        // counter mid-request; both response callbacks re-enable it.
        pageIndex++;
        swipe.setEnabled(false);
        requestList();
    }

    @Override
    protected void onClick(View view) {

    }
}
