/*
 * Shows a paged list of the user's orders for one order state inside a child MRecyclerView. The
 * state comes from the arguments set by newInstance. Each request posts the page, state and token,
 * and hands the recycler's callback to OkGo so that the recycler fills itself. loadData fetches
 * the first page once. The list is fetched again from page 0 when a local "action.order" broadcast
 * arrives or when load-more asks for a page. The receiver is registered in initView and
 * unregistered in onDestroyView.
 */
package krt.wid.tour_gz.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.Result;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.base.MRecyclerView;

import unnamed.ServerConfig;

public class OrderFragment extends BaseFragment implements MRecyclerView.LoadMoreListener, MRecyclerView.RefreshListener {

    /**
     * Order state filter, sent as the "state" parameter on every request.
     */
    private int state;
    MRecyclerView recyclerView;
    private BroadcastReceiver receiver;

    public static OrderFragment newInstance(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Expects arguments built by newInstance; getArguments() is null for a fragment created
        // any other way.
        state = getArguments().getInt("state");
        recyclerView = new MRecyclerView();
        recyclerView.setLoadMoreListener(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.content, recyclerView)
                .commitAllowingStateLoss();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.order");
        // Any local "action.order" broadcast reloads the list from page 0.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                requestOrders(0);
            }
        };
        // Registered each time the view is built and paired with the unregister in onDestroyView,
        // so a receiver does not outlive its view.
        LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(receiver, intentFilter);

    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_frame;
    }

    @Override
    protected void loadData() {
        // setKeyword stamps the recycler with the endpoint name when a request is sent, so once
        // one has gone out, later loadData calls do not fetch again.
        if (!recyclerView.getKeyword().equals("queryLyMyOrderList")) {
            requestOrders(0);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(mContext)
                .unregisterReceiver(receiver);
    }

    @Override
    public void loadMore(int page) {
        // The recycler supplies the page number; requestOrders posts it as a string and uses the
        // object returned by setKeyword as the request callback.
        requestOrders(page);
    }


    /**
     * 加载分页数据
     */
    private void requestOrders(int page) {
        ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryLyMyOrderList"))
                .params("page", String.valueOf(page))
                .params("state", String.valueOf(state))
                .params("token", spUtil.getToken()))
                .execute(recyclerView.setKeyword("queryLyMyOrderList"));
    }

    @Override
    public void refresh() {
        // Restarts from page 0, the first page in this code.
        requestOrders(0);
    }
}
