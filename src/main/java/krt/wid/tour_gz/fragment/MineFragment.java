/*
 * Shows the signed-in user's info list in an MRecyclerView child fragment and reloads it when
 * certain local broadcasts arrive. initView creates the list, installs it in R.id.content, and
 * registers five receivers for "action.login", "action.order", "action.placeorder", "action.talk"
 * and "action.wx.pay", each of which calls loadMyInfo. loadMyInfo posts the token to getMyInfoList
 * and hands the reply to the callback returned by the list's setKeyword("getMyInfoList"); loadData
 * compares getKeyword against that same string. The receivers are unregistered in onDestroyView,
 * so they live only as long as the view.
 */
package krt.wid.tour_gz.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.base.MRecyclerView;

import unnamed.ClickThrottle;
import unnamed.ResourceSyncManager;
import unnamed.ServerConfig;

public class MineFragment extends BaseFragment {
  @Override
  protected int bindLayout() {
    return R.layout.layout_frame;
  }

  private ResourceSyncManager dialog;

  /**
   * Kept so onDestroyView can unregister the exact instances that initView registered.
   */
  private BroadcastReceiver loginReceiver, orderReceiver, placeOrderReceiver, talkReceiver, wxPayReceiver;

  MRecyclerView recyclerView;


  @Override
  protected void initView(View v) {
    dialog = new ResourceSyncManager(getActivity());
    recyclerView = new MRecyclerView();
    // commitAllowingStateLoss lets the child be installed even after the host's state was saved,
    // at the cost of this transaction not being restored with that state.
    getChildFragmentManager().beginTransaction().replace(R.id.content, recyclerView).commitAllowingStateLoss();
    IntentFilter filter = new IntentFilter();
    filter.addAction("action.login");
    IntentFilter filter2 = new IntentFilter();
    filter2.addAction("action.order");
    // LocalBroadcastManager delivers only broadcasts sent within this app process.
    LocalBroadcastManager.getInstance(mContext).registerReceiver(loginReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        loadMyInfo();
        // When spUtil.isLogin() is false and the broadcast carries a token, that token is posted to the
        // push "cancel" endpoint. The reply is ignored.
        if (!spUtil.isLogin() && intent.getStringExtra("token") != null)
          OkGo.<Result<Object>>post(ServerConfig.pushUrl("cancel"))
              .params("token", intent.getStringExtra("token"))
              .execute(new JsonCallback<Result<Object>>() {
                @Override
                public void onSuccess(Response<Result<Object>> response) {
                }

              });
      }
    }, filter);
    LocalBroadcastManager.getInstance(mContext).registerReceiver(orderReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        loadMyInfo();
      }
    }, filter2);
    IntentFilter filter3 = new IntentFilter();
    filter3.addAction("action.placeorder");
    LocalBroadcastManager.getInstance(mContext).registerReceiver(placeOrderReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        loadMyInfo();
      }
    }, filter3);

    IntentFilter filter4 = new IntentFilter();
    filter4.addAction("action.talk");
    LocalBroadcastManager.getInstance(mContext).registerReceiver(talkReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        loadMyInfo();
      }
    }, filter4);
    IntentFilter filter5 = new IntentFilter();
    filter5.addAction("action.wx.pay");
    LocalBroadcastManager.getInstance(mContext).registerReceiver(wxPayReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        loadMyInfo();
      }
    }, filter5);
  }

  @Override
  protected void loadData() {
    // Skips the request once the list's keyword is already "getMyInfoList". Because loadMyInfo
    // sets the keyword when the request is sent, later loadData calls do not refetch, and further
    // refreshes come from the broadcasts. getKeyword must not return null here.
    if (!recyclerView.getKeyword().equals("getMyInfoList"))
      loadMyInfo();
  }

  /**
   * Several broadcasts can arrive close together; the throttle collapses them into one request,
   * and a skipped call is not retried.
   */
  private void loadMyInfo() {
    // skip when called again too quickly
    if (ClickThrottle.isFastClick())
      return;
    // The token comes from spUtil at call time, and the reply goes to the callback returned by
    // setKeyword.
    OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("getMyInfoList"))
        .params("token", spUtil.getToken())
        .execute(recyclerView.setKeyword("getMyInfoList"));
  }

  @Override
  public void onDestroyView() {
    // Pairs with the registrations in initView, so each new view registers a fresh set of
    // receivers.
    super.onDestroyView();
    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(loginReceiver);
    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(orderReceiver);
    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(placeOrderReceiver);
    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(talkReceiver);
    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(wxPayReceiver);
  }
}
