/*
 * Lists the user's coupons under a title taken from the "title" extra. The list is refilled from a
 * POST whenever the screen loads or a local "action.coupon" broadcast arrives. The receiver is
 * stored in a field so onDestroy can unregister it.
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
 * 优惠券列表
 */
public class MyCouponListActivity extends BaseActivity {

    MRecyclerView listFragment;
    private BroadcastReceiver receiver;

    @Override
    public void initView() {
        new TitleManager(this).addText(getIntent().getStringExtra("title"));

        listFragment = new MRecyclerView();
        // Passes the color resource R.color.color_f0f0f0 to the fragment before the fragment is
        // added.
        listFragment.setSelectedIndex(R.color.color_f0f0f0);
        getSupportFragmentManager().beginTransaction().add(R.id.content, listFragment).commitAllowingStateLoss();

        //注册监听
        IntentFilter intentFilter = new IntentFilter("action.coupon");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadCoupons();
            }
        }, intentFilter);
    }

    @Override
    public void loadData() {
        loadCoupons();
    }

    /**
     * Sends orderCode and user as empty strings along with the token, and hands the list fragment
     * to execute as the callback that receives the result.
     */
    private void loadCoupons() {
        ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryLyMyCoupon"))
                .params("orderCode", "")
                .params("user", "")
                .params("token", spUtil.getToken(), new boolean[0]))
                .execute(listFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_frame_title;
    }

    @Override
    public void onClick(View view) {

    }
}
