/*
 * Shows the user's complaints in an MRecyclerView fragment. The list comes from a POST that
 * carries the stored token, and it is reloaded whenever a local broadcast with action
 * "action.deletecomplaint" arrives. initView places the fragment and registers the receiver.
 * loadData sends the request with the fragment itself as the response callback. onDestroy
 * unregisters the receiver.
 */
package krt.wid.tour_gz.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.Result;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;

public class MyComplaintActivity extends BaseActivity {

    private BroadcastReceiver receiver;
    private MRecyclerView recyclerView;

    @Override
    public int bindLayout() {
        return R.layout.layout_frame_title;
    }

    @Override
    public void initView() {
        new TitleManager(this)
                .addText("我的投诉", R.color.color_333333);
        recyclerView = new MRecyclerView();
        // commitAllowingStateLoss does not throw if the activity has already saved its state. It
        // commits anyway, at the cost of that change not being kept in the saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, recyclerView).commitAllowingStateLoss();
        IntentFilter intentFilter = new IntentFilter("action.deletecomplaint");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadData();
            }
        }, intentFilter);
    }

    /**
     * The fragment is passed to execute, so it receives and presents the response. recyclerView
     * must therefore already be created by initView when this runs.
     */
    @Override
    public void loadData() {
        ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryMyComplaintsList"))
                .params("token", spUtil.getToken())).execute(recyclerView);
    }

    @Override
    protected void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. Without it, LocalBroadcastManager would keep
        // referencing the receiver and, through it, this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
