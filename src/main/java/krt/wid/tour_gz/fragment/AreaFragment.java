/*
 * Shows a channel's home content. The code comes in through the arguments, and a child
 * MRecyclerView is placed in the layout's content container. The first loadData posts that code to
 * the queryAppHomeData endpoint and hands the child list in as the request callback.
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
 * 频道首页内容的Fragment
 */
public class AreaFragment extends BaseFragment {

    private MRecyclerView list;
    private String code = "";
    /**
     * Set once the request has gone out, so later loadData calls on this instance send nothing.
     */
    private boolean loaded = false;


    public static AreaFragment newInstance(String code) {
        Bundle args = new Bundle();
        AreaFragment fragment = new AreaFragment();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_frame;
    }

    @Override
    protected void initView(View view) {
        code = getArguments().getString("code");

        list = new MRecyclerView();
        getChildFragmentManager().beginTransaction().replace(R.id.content, list).commitAllowingStateLoss();


    }

    @Override
    protected void loadData() {
        // The list from initView is the callback here, so initView must have run before this.
        if (!loaded) {
            ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryAppHomeData"))
                    .params("code", code))
                    .execute(list);
            loaded = true;
        }
    }
}
