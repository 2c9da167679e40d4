/*
 * Shows a paged list of year-card records fetched from the queryRecordsList endpoint, with
 * pull-to-refresh on top and load-more at the bottom. Both gestures go through loadByPull, which
 * chooses the pull direction and page number, then requestList posts the request. The response
 * either replaces the adapter's data or appends to it. pageIndex and isFirstPage are shared
 * between the request builder and the response handler and decide which page comes next. Pages
 * hold 10 rows, and a shorter page ends load-more.
 */
package krt.wid.tour_gz.fragment.yearcard;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.adapter.yearcard.YCardRecordAdapter;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.yearcard.YCardRecord;

import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class CardHdFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private YCardRecordAdapter adapter;
    private String type = "5";
    /**
     * Zero-based index of the last page already shown; once the first page is in, load-more asks
     * for pageIndex + 1.
     */
    private int pageIndex = 0;
    private String initialPull = "down";
    /**
     * Value sent as "pull": "down" marks a refresh whose result replaces the list, while "up"
     * marks a request whose result is appended.
     */
    private String refreshPull = "down";
    private String loadMorePull = "up";
    private boolean loadEnabled = true;
    /**
     * Stays true until a first page has been shown; while it is true, load-more asks for page 0
     * and its result replaces the list instead of being appended.
     */
    private boolean isFirstPage = true;

    @Override
    protected void initView(View view) {
        // The argument overrides the "5" default, and falls back to "" when the key is absent.
        type = getArguments().getString("type","");

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.color_1b9ef7));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new YCardRecordAdapter(null);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The first load takes the append path at page 0. The response arrives later, so these
        // resets are already in place when onSuccess reads them.
        requestList(loadMorePull, 0);
        pageIndex = 0;
        isFirstPage = true;

    }

    /**
     * Posts one page request of length 10; pull decides in onSuccess whether the rows replace or
     * extend the adapter's data.
     */
    private void requestList(String pull, int page) {

        OkGo.<YCardRecord>post(ServerConfig.apiUrl("queryRecordsList"))
                .params("token", spUtil.getToken())
                .params("user", "")
                .params("type", type)
                .params("pull", pull)
                .params("page", page + "")
                .params("length", "10")
                .execute(new MCallBack<YCardRecord>(getActivity()) {
                    @Override
                    public void onSuccess(Response<YCardRecord> response) {
                        YCardRecord record = response.body();

                        // The refresh spinner stops on every response, whether the code reports
                        // success or not.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (record.getCode().equals("0")) {
                            // A refresh resets paging to page 0 and replaces the list; a short
                            // page also turns off load-more.
                            if (pull.equals(refreshPull)) {
                                adapter.setNewData(record.getData());
                                pageIndex = 0;
                                isFirstPage = false;
                                if (record.getData().size() < 10) {
                                    adapter.setEnableLoadMore(false);
                                }
                            } else {
                                    // An empty page still falls into the short-page branch below,
                                    // so load-more is ended as well.
                                    if (record.getData().size() == 0) {
                                        // 提示暂无数据
                                        ToastUtil.showToast(getActivity(), "暂无数据");
                                    }
                                    // Fewer than 10 rows means no further page. For example, after
                                    // pages 0 and 1 came back full, a 4-row page 2 is appended and
                                    // the footer shows its end state.
                                    if (record.getData().size() < 10) {
                                        // last page: still show what came back
                                        if (isFirstPage) {
                                            adapter.setNewData(record.getData());
                                        } else {
                                            adapter.addData(record.getData());
                                        }
                                        adapter.setEnableLoadMore(false);
                                        adapter.loadMoreEnd();
                                    } else {

                                        if (isFirstPage) {
                                            pageIndex = 0;
                                            isFirstPage = false;
                                            adapter.setNewData(record.getData());
                                        } else {
                                            // With a full page, pageIndex moves to the page just
                                            // received; after page 1, for example, the next
                                            // load-more asks for page 2.
                                            pageIndex++;
                                            adapter.addData(record.getData());
                                        }
                                    }
                                    adapter.loadMoreComplete();
                            }
                        } else {
                            // A non-"0" code shows the server message; only a failed load-more
                            // request puts the footer into its failed state.
                            ToastUtil.showToast(getActivity(), record.getMsg());
                            if (pull == loadMorePull) {
                                adapter.loadMoreFail();
                            }
                        }
                    }
                });
    }

    private void loadByPull(String pull) {
        if (pull.equals(refreshPull)) {
            requestList(refreshPull, 0);
        } else {
            if (isFirstPage) {
                requestList(loadMorePull, 0);
            } else {
                // After a full first page, pageIndex is 0, so this asks for page 1.
                requestList(loadMorePull, pageIndex + 1);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadByPull(loadMorePull);
    }

    @Override
    public void onRefresh() {
        loadByPull(refreshPull);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_cardhd;
    }
}
