/*
 * Shows a paged list of comments in a child MRecyclerView, filtered by a single-choice tag row
 * when a goods id is set. initView builds the tag row and hosts the list. loadData fetches
 * per-category counts to label the tags, then asks for page 0. Refresh, loadMore and tag selection
 * all go through requestList, which sends the current state filter. setGoodsId must be called
 * before initView, because the tag row and its adapter are only created when goodsId is non-null.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;

import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.bean.EvaluateCountBean;

import unnamed.ServerConfig;
import unnamed.EvaluateTagAdapter;
import unnamed.ToastUtil;

public class EvaluateFragment extends BaseFragment implements OnTagSelectListener, MRecyclerView.LoadMoreListener,
        MRecyclerView.RefreshListener {

    private MRecyclerView recyclerView;
    private EvaluateTagAdapter adapter;
    /**
     * An empty string means no filter. onItemSelect replaces it with the selected tag's position
     * as text.
     */
    private String state = "";
    private String goodsId;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_evaluate;
    }

    public EvaluateFragment setGoodsId(String id) {
        this.goodsId = id;
        return this;
    }

    @Override
    protected void initView(View view) {
        initFlowTagLayout(view);
        recyclerView = new MRecyclerView();
        recyclerView.setRefreshListener(this);
        recyclerView.setLoadMoreListener(this);
        // commitAllowingStateLoss lets the child fragment be attached even after the host's state
        // has been saved, rather than throwing.
        getChildFragmentManager().beginTransaction().replace(R.id.content, recyclerView).commitAllowingStateLoss();
    }

    private void initFlowTagLayout(View v) {
        // With no goods id, the flow row keeps its layout visibility and adapter stays null.
        // loadData also skips the count request in that case, so the null adapter is never used.
        if (goodsId == null) return;
        FlowTagLayout layout = v.findViewById(R.id.flow);
        v.findViewById(R.id.flow_layout).setVisibility(View.VISIBLE);
        adapter = new EvaluateTagAdapter<String>(mContext);
        layout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        layout.setOnTagSelectListener(this);
        layout.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        if (goodsId != null) {
            PostRequest request = OkGo.post(ServerConfig.apiUrl("queryLyMyCommentCount"));
            request.params("goods_id", goodsId);
            request.params("token", spUtil.getToken());
            request.execute(new JsonCallback<Result<EvaluateCountBean>>() {
                @Override
                public void onSuccess(Response<Result<EvaluateCountBean>> response) {
                    Result result = response.body();
                    if (result.isSuccess()) {
                        EvaluateCountBean bean = (EvaluateCountBean) result.data;
                        List<String> tags = new ArrayList<>();
                        // Any non-zero count enables the full tag set. For example, counts
                        // 0,0,0,0,0 produce only the single "全部" tag.
                        boolean hasData = bean.getNum1() != 0 || bean.getNum2() != 0 || bean.getNum3() != 0
                                || bean.getNum4() != 0 || bean.getNum5() != 0;
                        if (hasData) {
                            // The order of the tags matters, because a tag's position becomes the
                            // state sent to the server: 全部 0 (sent as empty), 好评 1, 中评 2, 差评 3, 有图
                            // 4, 有视频 5.
                            tags.add("全部");
                            tags.add("好评(" + bean.getNum1() + ")");
                            tags.add("中评(" + bean.getNum2() + ")");
                            tags.add("差评(" + bean.getNum3() + ")");
                            tags.add("有图(" + bean.getNum4() + ")");
                            tags.add("有视频(" + bean.getNum5() + ")");
                        } else {
                            tags.add("全部");
                        }
                        adapter.setItems(tags);
                    } else {
                        ToastUtil.showToast(mContext, result.msg);
                    }
                }
            });
        }
        // The list request is sent alongside the count request without waiting for it, and always
        // shows the loading indicator.
        requestList(0, true);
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
     * page is passed straight through, so the caller picks the page: refresh and tag selection
     * send 0, and loadMore sends the number MRecyclerView gives it. A null goodsId is sent as an
     * empty string.
     */
    private void requestList(int page, boolean showLoading) {
        PostRequest request = OkGo.post(ServerConfig.apiUrl("queryLyMyComment"));
        request.params("page", String.valueOf(page));
        request.params("goods_id", goodsId == null ? "" : goodsId);
        request.params("state", state);
        request.params("token", spUtil.getToken());
        // setShowLoading returns the callback given to execute, so the MRecyclerView itself
        // receives the response and fills the list.
        request.execute(recyclerView.setShowLoading(showLoading));
    }

    @Override
    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
        // An empty selection, such as a deselected tag, keeps the previous state but still reloads
        // page 0. Selecting position 3 sets state to "3".
        if (!selectedList.isEmpty()) {
            if (selectedList.get(0) == 0) {
                state = "";
            } else {
                state = "" + selectedList.get(0);
            }
        }
        requestList(0, true);
    }
}
