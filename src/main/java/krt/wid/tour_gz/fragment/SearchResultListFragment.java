/*
 * Shows suggestions for a typed search, fetched from the Solr "selectGoods" endpoint. loadData
 * does nothing, so results arrive only when the host calls search. Each search stores the query,
 * asks for 10 rows filtered by platform and, optionally, by enterprise, and replaces the list with
 * the goods names it gets back. Tapping a row saves that name to history and opens
 * SearchResultActivity. Hiding the fragment empties the list.
 */
package krt.wid.tour_gz.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.search.SearchResultActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.SearchResultBean;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

public class SearchResultListFragment extends BaseFragment {

    /**
     * Filled by the generated binding class before initView uses it.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;


    private ResultAdapter resultAdapter;

    /**
     * Query of the most recent search, passed on as "keyword_2" when a row is opened.
     */
    private String keyword;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_search_list_result;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);

        // Starts with no data until the first search succeeds.
        resultAdapter = new ResultAdapter(null);
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped goods name becomes "keyword" and the query that produced the list
                // becomes "keyword_2".
                mContext.startActivity(new Intent(mContext, SearchResultActivity.class)
                        .putExtra("keyword", resultAdapter.getData()
                                .get(i).getGoodsName())
                        .putExtra("keyword_2", keyword));
                spUtil.addSearchHistory(resultAdapter.getData().get(i).getGoodsName());
            }
        });
        mRecyclerView.setAdapter(resultAdapter);
    }

    @Override
    protected void loadData() {

    }

    /**
     * enterpriseNo must not be null, because requestSearch calls isEmpty on it; use an empty
     * string for no enterprise filter.
     */
    public void search(String keyword, String enterpriseNo) {
        requestSearch(keyword, enterpriseNo);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clearing on hide means stale results are not shown when the fragment is displayed again
        // before the next search.
        if (hidden && resultAdapter != null) {
            resultAdapter.setNewData(null);
        }
    }

    /**
     * 搜索
     */
    private void requestSearch(final String keyword, String enterpriseNo) {
        // Stored before the request is sent, so it changes even when the search fails.
        this.keyword = keyword;

        // For example, enterpriseNo "E1" appends ",enterpriceNo:E1" to the platform filter, while
        // an empty string leaves the platform filter alone. rows asks for 10 results starting at
        // offset 0.
        OkGo.<Result<JsonObject>>post(ServerConfig.solrUrl("selectGoods"))
                .params("q", "keyword:" + keyword)
                .params("fq", enterpriseNo.isEmpty() ? "platformCode:krt006"
                        : "platformCode:krt006,enterpriceNo:" + enterpriseNo)
                .params("fl", "*")
                .params("startNormalPay", String.valueOf(0))
                .params("rows", String.valueOf(10))
                .execute(new JsonCallback<Result<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<Result<JsonObject>> response) {
                        Result<JsonObject> result = response.body();
                        if (result.isSuccess()) {

                            // The list sits inside a nested "data" field of the result's data
                            // object.
                            String data = JsonUtils.getString(result.data.toString(), "data");

                            List<SearchResultBean> searchResultBeans = JsonUtils.parseArray(data, SearchResultBean.class);
                            // Replaces, not appends: each search shows only its own results.
                            resultAdapter.setNewData(searchResultBeans);
                        } else {
                            ToastUtil.showToast(SearchResultListFragment.this.mContext, result.msg);
                        }
                    }
                });
    }


    class ResultAdapter extends BaseQuickAdapter<SearchResultBean, MViewHolder> {
        public ResultAdapter(@Nullable List<SearchResultBean> data) {
            super(R.layout.item_search_result, data);
        }

        @Override
        protected void convert(MViewHolder helper, SearchResultBean item) {
            convertResult(helper, item);
        }

        protected void convertResult(MViewHolder helper, SearchResultBean item) {
            // Each row shows only the goods name.
            helper.setText(R.id.content, item.getGoodsName());
        }
    }
}
