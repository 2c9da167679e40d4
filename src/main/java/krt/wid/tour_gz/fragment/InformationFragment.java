/*
 * Shows a paged list of information items of one informationType near the current location, in a
 * child MRecyclerView. loadData fetches page 0 only while the recycler's keyword is not yet
 * "queryInformationList". requestList sets that keyword on every call, so after the first request
 * loadData does nothing and new data comes only from refresh and loadMore.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.base.MRecyclerView;

import unnamed.ServerConfig;

public class InformationFragment extends BaseFragment implements MRecyclerView.LoadMoreListener,
        MRecyclerView.RefreshListener {

    private MRecyclerView recyclerView;
    private String informationType;
    private int category;

    @Override
    protected int bindLayout() {
        return R.layout.layout_frame;
    }

    @Override
    protected void initView(View view) {
        recyclerView = new MRecyclerView();
        recyclerView.setRefreshListener(this);
        recyclerView.setLoadMoreListener(this);
        getChildFragmentManager().beginTransaction().replace(R.id.content, recyclerView).commitAllowingStateLoss();
    }

    public void setInformationType(String informationType) {
        this.informationType = informationType;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    @Override
    protected void loadData() {
        if (!recyclerView.getKeyword().equals("queryInformationList")) {
            requestList(0,true);
        }
    }

    @Override
    public void refresh() {
        // Unlike the other list fragments here, refresh shows the loading indicator.
        requestList(0, true);
    }

    @Override
    public void loadMore(int page) {
        requestList(page, false);
    }

    private void requestList(int page, boolean showLoading) {
        PostRequest request = OkGo.post(ServerConfig.apiUrl("queryInformationList"));
        request.params("page", page);
        request.params("lat",mApp.getLatitude());
        request.params("lng",mApp.getLongitude());
        request.params("informationType", informationType);
        // The keyword is set before setShowLoading, and the object that chain returns handles the
        // response.
        request.execute(recyclerView.setKeyword("queryInformationList").setShowLoading(showLoading));
    }
}
