/*
 * Shows the signed-in user's tribes in a vertical list, reloading them on every resume while
 * logged in and whenever a local broadcast with action "action.updategrouplist" arrives. A load
 * posts the token to "property/page", then asks GroupManager for the groups the user belongs to,
 * sets inGroup on each tribe group whose id matches one of them, and only then replaces the
 * adapter data. Tapping a row's allGroup view opens TransferGroupMembersActivity with that tribe's
 * joined groups as JSON. The receiver registered in initView is unregistered in onDestroy.
 */
package krt.wid.tour_gz.fragment.friends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.friends.TransferGroupMembersActivity;
import krt.wid.tour_gz.adapter.friends.TribeAdapter;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.friends.GroupsFriendBean;
import krt.wid.tour_gz.bean.friends.TribeBean;

import unnamed.ServerConfig;
import unnamed.GroupManager;
import unnamed.JsonUtils;

/**
 * 我的部落
 */
public class TribeFragment extends BaseFragment {
    /**
     * Filled by TribeFragment_ViewBinding and must be set before initView runs, since initView
     * dereferences it at once.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private TribeAdapter adapter;
    /**
     * Kept in a field so onDestroy can unregister the same instance that initView registered.
     */
    private BroadcastReceiver receiver;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_tribe;
    }

    @Override
    protected void initView(View view) {
        // 初始化 RecyclerView 的布局管理器
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // 初始化适配器
        adapter = new TribeAdapter(null);
        recycler.setAdapter(adapter);

        // 设置 RecyclerView 的子项点击事件监听器
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 处理“全部群组”按钮的点击事件
                if (view.getId() == R.id.allGroup) {
                    TribeBean item = (TribeBean) adapter.getData().get(position);
                    // Only groups already flagged by applyGroupMembership are passed on; for a
                    // tribe with 3 groups of which 2 matched, the list holds 2, and it is empty if
                    // no membership matched.
                    List<TribeBean.GroupBean> group = new ArrayList<>();

                    // 筛选出已加入的群组
                    for (TribeBean.GroupBean groupBean : item.getGroup()) {
                        if (groupBean.isInGroup()) {
                            group.add(groupBean);
                        }
                    }

                    // 启动转移群组成员的 Activity，并传递数据
                    startActivity(new Intent(mContext, TransferGroupMembersActivity.class)
                            .putExtra("list", JsonUtils.toJson(group))
                            .putExtra("enterType", 1)
                            .putExtra("property", item.getCode()));
                }
            }
        });

        // 注册广播接收器，用于监听群组列表的更新
        IntentFilter intentFilter = new IntentFilter();
        // Any sender must use exactly this action string for the list to reload.
        intentFilter.addAction("action.updategrouplist");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unlike onResume, a broadcast reloads without checking login first.
                loadTribes();
            }
        };
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 当 Fragment 恢复时，如果用户已登录，则加载部落数据
        if (spUtil.isLogin()) {
            loadTribes();
        }
    }

    /**
     * Left empty because loading happens in onResume and on the broadcast.
     */
    @Override
    protected void loadData() {
    }

    /**
     * 加载部落数据
     */
    private void loadTribes() {
        OkGo.<Result<List<TribeBean>>>post(ServerConfig.apiUrl("property/page"))
                .params("token", spUtil.getToken())
                .execute(new MCallBack<Result<List<TribeBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(Response<Result<List<TribeBean>>> response) {
                        Result<List<TribeBean>> result = response.body();
                        // A failed result leaves the current list unchanged.
                        if (result.isSuccess()) {
                            applyGroupMembership(result.data);
                        }
                    }
                });
    }

    /**
     * 应用群组成员资格
     *
     * @param tribes 部落数据列表
     */
    private void applyGroupMembership(final List<TribeBean> tribes) {
        // fetchGroups answers through a callback, so the adapter is updated only inside onResult.
        GroupManager.getInstance(getActivity()).fetchGroups(new GroupManager.ResultCallback<List<GroupsFriendBean>>() {
            @Override
            public void onResult(final List<GroupsFriendBean> groups) {
                // 检查当前用户是否在群组中
                if (groups.size() > 0) {
                    for (int i = 0; i < tribes.size(); i++) {
                        for (int j = 0; j < tribes.get(i).getGroup().size(); j++) {
                            for (int k = 0; k < groups.size(); k++) {
                                // 如果用户在该群组中，则标记为已加入
                                if (tribes.get(i).getGroup().get(j).getId().equals(String.valueOf(groups.get(k).getGroupId()))) {
                                    tribes.get(i).getGroup().get(j).setInGroup(true);
                                }
                            }
                        }
                    }
                }

                // 刷新适配器数据
                adapter.setNewData(tribes);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销广播接收器
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
    }
}
