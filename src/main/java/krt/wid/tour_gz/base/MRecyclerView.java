/*
 * Reusable list fragment that is its own OkGo callback for Result<BaseListBean> responses. It
 * wraps a RecyclerView in a TwinklingRefreshLayout, hands data to a SectionListManager, and
 * switches between list, empty and error views depending on the outcome. Pull-to-refresh and
 * load-more are enabled only for listeners set before the view is created. The listeners issue the
 * requests, and onSuccess or onError then decides whether the list is replaced or appended. The
 * page counter and isLoadingMore carry state from the gesture to the response.
 */
package krt.wid.tour_gz.base;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.model.Response;

import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.vlayout.MFootView;

import com.bumptech.glide.Glide;
import unnamed.SectionListManager;
import unnamed.ToastUtil;

public class MRecyclerView extends BaseRecyclerView<Result<BaseListBean>> {


    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    ImageView empty_view;
    @BindView(R.id.error_view)
    ImageView error_view;
    @BindView(R.id.error_load)
    TextView error_load;


    //下标
    private int selectedIndex = -1;
    private boolean hasMore = false;
    // page的页数
    private int page = 0;

    private String keyword = "";

    /**
     * Shadows BaseFragment's mContext; both hold the same context because onAttach calls super
     * first.
     */
    private Context mContext;
    private SectionListManager adapter;

    private ScrollListener scrollListener;
    private RefreshListener refreshListener;
    private LoadMoreListener loadMoreListener;

    /**
     * True from a load-more gesture until its response reaches onSuccess or onError. It decides
     * between append and replace and whether finishLoadmore is due.
     */
    private boolean isLoadingMore = false;

    public interface LoadMoreListener{
        void loadMore(int page);
    }

    public interface RefreshListener{
        void refresh();
    }

    public interface ScrollListener{
        void onScrolled(int dx, int dy);
        void onScrollStateChanged(int newState);
    }

    public SectionListManager getAdapter(){
        return  adapter;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getKeyword() {
        return keyword;
    }

    public MRecyclerView setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void initView(View view) {
        // Listeners must be set before the view is created: the enable flags and the header are
        // fixed here, and a listener set later does not turn its gesture on.
        mRefreshLayout.setEnableRefresh(refreshListener != null);
        mRefreshLayout.setEnableLoadmore(loadMoreListener != null);
        mRefreshLayout.setEnableOverScroll(false);

        if (refreshListener != null || loadMoreListener != null) {
            initRefresh();
        }

        // The adapter exists only after initView, so getAdapter() returns null before then, and
        // onSuccess relies on it.
        adapter = new SectionListManager(mContext,mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(newState);
                }

                // 惯性滑动时暂停图片加载
                switch (newState) {
                    // Requests paused by a fling resume as soon as the list is dragged again or
                    // comes to rest.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Glide.with(mApp.getApplicationContext()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(mApp.getApplicationContext()).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(mApp.getApplicationContext()).resumeRequests();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    scrollListener.onScrolled(dx, dy);
                }
            }
        });
    }

    // 外部根据情况重写实现
    @Override
    public void loadData() {

    }



    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        MFootView moreView = new MFootView(mContext);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setBottomView(moreView);
        mRefreshLayout.setMaxHeadHeight(140);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setOverScrollBottomShow(false);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // refreshListener is non-null here because refresh is enabled only for a non-null
                // listener. Resetting page to 0 makes the next load-more ask for page 1.
                refreshListener.refresh();
                page = 0;
                // The header closes after a fixed 1500 ms whatever the request does. The null
                // check covers an unbind in the meantime, which sets mRefreshLayout to null.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefreshing();
                        }
                    }
                },1500);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (loadMoreListener != null) {
                    // Incremented before the call: after a refresh, the first load-more passes 1
                    // and the second passes 2. A failed page is never decremented.
                    page ++;
                    loadMoreListener.loadMore(page);
                    isLoadingMore = true;
                }else {
                    // Reached only if the listener was cleared after initView, since load-more is
                    // enabled just for a non-null listener.
                    mRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * 重新加载
     */
    @OnClick(R.id.error_load)
    void reload(){
        // Clears the keyword, then asks the parent fragment, or else the host activity, to load
        // again. This fragment's own loadData is empty, so a reload depends on one of those hosts.
        keyword = "";
        if (getParentFragment() instanceof BaseFragment){
            ((BaseFragment) getParentFragment()).loadData();
        }else if (getActivity() instanceof BaseActivity){
            ((BaseActivity) (getActivity())).loadData();
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.layout_new_refresh;
    }

    @Override
    public void onSuccess(Response<Result<BaseListBean>> response) {
        Result<BaseListBean> result = response.body();
        if (result.isSuccess()) {

            if (error_load != null && error_view != null){
                error_load.setVisibility(View.GONE);
                error_view.setVisibility(View.GONE);
            }

            if (mRefreshLayout != null && empty_view != null) {
                // The empty view is chosen only for a first page or a refresh with no sections. An
                // empty further page leaves the current list showing.
                if (!isLoadingMore && result.data.getListsection().isEmpty()) {
                    mRefreshLayout.setVisibility(View.GONE);
                    empty_view.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                }
            }

            if (isLoadingMore && mRefreshLayout != null) {
                mRefreshLayout.finishLoadmore();
            }

            // isLoadingMore is cleared here and on failure. A further page is appended; a first
            // page, a refresh and, without a load-more listener, every response replace the list.
            if (loadMoreListener != null) {
                adapter.showListOrAppend(result.data,!isLoadingMore);
                isLoadingMore = false;
            }else {
                adapter.showListOrAppend(result.data, true);
            }
        }else {
            // A failed result toasts the server message and leaves the list, empty and error views
            // as they were.
            ToastUtil.showToast(mContext, result.msg);
            if (isLoadingMore && mRefreshLayout != null) {
                mRefreshLayout.finishLoadmore();
            }
            isLoadingMore = false;
        }
    }

    @Override
    public void onError(Response<Result<BaseListBean>> response) {
        // super shows the toast for the exception type. The list is then hidden behind the error
        // image and retry text, which a later successful response hides again.
        super.onError(response);
        if (isLoadingMore && mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }
        isLoadingMore = false;
        if (mRefreshLayout != null && error_load != null && error_view != null) {
            mRefreshLayout.setVisibility(View.GONE);
            error_load.setVisibility(View.VISIBLE);
            error_view.setVisibility(View.VISIBLE);
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
