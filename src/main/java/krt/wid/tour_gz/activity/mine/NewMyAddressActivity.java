/*
 * Shows the gift-edit receiving address list, which EditMyAddressActivity's "管理" button opens. It
 * posts with the token as a header into a new list fragment that replaces whatever is in the
 * content frame. Like the other address screens, it reloads on "action.address", so one broadcast
 * refreshes every such screen still registered.
 */
package krt.wid.tour_gz.activity.mine;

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

/**
 * 我的收货地址
 */
public class NewMyAddressActivity extends BaseActivity {

    MRecyclerView listFragment;
    private BroadcastReceiver receiver;

    @Override
    public void initView() {
        new TitleManager(this).addText("我的收货地址", R.color.color_333333);

        listFragment = new MRecyclerView();
        // replace discards any restored fragment, so listFragment is the instance the requests
        // fill.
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
     * The list fragment is the response callback, so each call refills the shown list from
     * queryMyGiftEditReceivingAddress.
     */
    private void loadAddresses() {
        ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryMyGiftEditReceivingAddress")).headers("token", spUtil.getToken()))
                .execute(listFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver stored in initView so later broadcasts stop triggering loads.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_frame_title;
    }

    @Override
    protected void onClick(View view) {

    }
}
