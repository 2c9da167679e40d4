/*
 * Shows the detail list for one product in a child MRecyclerView. The goods id comes from the
 * arguments set by newInstance. loadData posts it with the token to the goods-details endpoint
 * once, and the recycler handles the response.
 */
package krt.wid.tour_gz.fragment;

import android.os.Bundle;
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
 * 产品
 */
public class ProductFragment extends BaseFragment {

    private String goodsId;
    private MRecyclerView recyclerView;

    public static ProductFragment newInstance(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", goodsId);
        ProductFragment fragment = new ProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Expects arguments built by newInstance; otherwise getArguments() is null.
        goodsId = getArguments().getString("id");

        recyclerView = new MRecyclerView();
        getChildFragmentManager().beginTransaction()
                .add(R.id.content, recyclerView)
                .commitAllowingStateLoss();
    }

    @Override
    protected void loadData() {
        // The recycler's keyword is set to "queryGoodsDetails" when the request is sent, so
        // repeated loadData calls do not post it again.
        if (!recyclerView.getKeyword().equals("queryGoodsDetails")) {
            ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryGoodsDetails"))
                    .params("id", goodsId)
                    .params("token", spUtil.getToken()))
                    .execute(recyclerView.setKeyword("queryGoodsDetails"));
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_frame;
    }
}
