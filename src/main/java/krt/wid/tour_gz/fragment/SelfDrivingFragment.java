/*
 * Shows one of two lists in a child MRecyclerView, chosen by type. "querySelfDriving" loads a
 * single unpaged list, and "Tourism_strategy" loads a paged strategy list with the app's latitude
 * and longitude. setType must be called before initView, because initView decides whether
 * load-more is enabled. Any other type, including the empty default, sends no requests. loadData
 * fetches once per matching endpoint, and refresh fetches again without that check.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.Result;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.base.MRecyclerView;

import unnamed.ServerConfig;

/**
 * 自助自驾
 */
public class SelfDrivingFragment extends BaseFragment implements MRecyclerView.LoadMoreListener, MRecyclerView.RefreshListener {

    /**
     * Empty by default, which matches neither branch, so nothing loads.
     */
    private String type = "";
    private MRecyclerView recyclerView;
    private int tab;


    @Override
    public int bindLayout() {
        return R.layout.layout_frame;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    @Override
    protected void initView(View view) {
        recyclerView = new MRecyclerView();
        recyclerView.setRefreshListener(this);
        // Only the strategy list is paged, so only it gets a load-more listener.
        if (type.equals("Tourism_strategy")) {
            recyclerView.setLoadMoreListener(this);
        }
        getChildFragmentManager().beginTransaction()
                .add(R.id.content, recyclerView)
                .commitAllowingStateLoss();

    }

    @Override
    public void loadData() {
        // Compares the recycler's last endpoint keyword with the one for this type; for an
        // unrecognized type the inner branches send nothing anyway.
        if (!recyclerView.getKeyword().equals(type.equals("Tourism_strategy") ? "queryStrategyList" : "querySelfDriving")) {
            if (type.equals("querySelfDriving")) {
                requestDriving();
            } else if (type.equals("Tourism_strategy")) {
                requestStrategy(0, true);
            }
        }

    }


    @Override
    public void refresh() {
        if (type.equals("querySelfDriving")) {
            // The self-driving list has no page parameter and is always fetched whole.
            requestDriving();
        } else if (type.equals("Tourism_strategy")) {
            requestStrategy(0, true);
        }
    }

    @Override
    public void loadMore(int page) {
        if (type.equals("Tourism_strategy")) {
            // Later pages are fetched without the loading indicator.
            requestStrategy(page, false);
        }
    }

    /**
     * 自助自驾
     */
    private void requestDriving() {
        ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("querySelfDriving")))
                .execute(recyclerView.setKeyword("querySelfDriving"));
    }

    /**
     * 旅游攻略列表
     */
    private void requestStrategy(int page, boolean notify) {
        // Repeats the type check, so a call for any other type sends nothing.
        if (type.equals("Tourism_strategy")) {
            ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryStrategyList"))
                    .params("lat", mApp.getLatitude())
                    .params("lng", mApp.getLongitude())
                    .params("page", page))
                    .execute(recyclerView.setKeyword("queryStrategyList").setShowLoading(notify));
        }
    }
}
