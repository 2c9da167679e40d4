/*
 * Shows the user's gift receiving addresses in a list fragment and reloads the list whenever a
 * local broadcast with action "action.address" arrives. initView reuses or adds the fragment, then
 * registers the receiver. Both loadData and the receiver call loadAddresses, which posts with the
 * token as a header and passes the fragment to execute as the response callback. The "管理" title
 * button opens NewMyAddressActivity, and onDestroy unregisters the receiver.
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
public class EditMyAddressActivity extends BaseActivity {

    MRecyclerView listFragment;
    private BroadcastReceiver receiver;

    @Override
    public void initView() {
        new TitleManager(this).addText("我的收货地址")
                .setSaveButton("管理", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(EditMyAddressActivity.this, NewMyAddressActivity.class));
                    }
                });

        // Reusing a fragment already in R.id.content keeps a recreated activity from adding a
        // second list over the first, because the new one is added rather than replaced.
        if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof MRecyclerView) {
            listFragment = (MRecyclerView) getSupportFragmentManager().findFragmentById(R.id.content);
        } else {
            listFragment = new MRecyclerView();
            getSupportFragmentManager().beginTransaction().add(R.id.content, listFragment).commitAllowingStateLoss();
        }

        //注册监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.address");
        // The receiver is kept in a field so onDestroy can unregister this same instance.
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
     * The fragment is the callback, so every reload, first or broadcast-driven, refills the same
     * list.
     */
    private void loadAddresses() {
        ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryMyGiftReceivingAddress")).headers("token", spUtil.getToken()))
                .execute(listFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops broadcasts from reaching loadAddresses once the activity is gone.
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
