/*
 * Lists the user's receiving addresses under a title taken from the "title" extra. The list is
 * refilled from a POST that sends the token as a form parameter, and again whenever
 * "action.address" is broadcast. The addaddress view opens UserAddressActivity;
 * MyAddressActivity_ViewBinding routes its clicks here. The receiver registered in initView is
 * removed in onDestroy.
 */
package krt.wid.tour_gz.activity.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.Result;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;

/**
 * 收货地址
 */
public class MyAddressActivity extends BaseActivity {

    MRecyclerView listFragment;
    private BroadcastReceiver receiver;

    @Override
    public void initView() {
        new TitleManager(this).addText(getIntent().getStringExtra("title"), R.color.color_333333);

        listFragment = new MRecyclerView();
        // replace swaps out any fragment already in the container, so listFragment is always the
        // list on screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, listFragment).commitAllowingStateLoss();

        //注册监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.address");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadAddresses();
            }
        }, intentFilter);
    }

    @Override
    public void loadData() {
        loadAddresses();
    }

    /**
     * The token goes in the form body here, not in a header as the gift address screens send it.
     */
    private void loadAddresses() {
        ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryMyReceivingAddress")).params("token", spUtil.getToken(), new boolean[0]))
                .execute(listFragment);
    }

    /**
     * The annotation records the binding, and the ViewBinding class attaches the listener to
     * addaddress.
     */
    @OnClick(R.id.addaddress)
    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, UserAddressActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_address;
    }
}
