/*
 * Shows a group's notices in a paged list with pull-to-refresh and load-more, 10 per page.
 * initView reads the group id from the "pid" extra and asks GroupManager for the user's type in
 * the group to decide on the add button. It then sets up the list and loads page 0. pageIndex is
 * shared by refresh, load-more and the response handler: refresh resets it to 0, load-more raises
 * it before the request, and a failed later page rolls it back. The edit screen sends the local
 * broadcast "action.releasenotice" after a save, which triggers a refresh; the receiver is removed
 * in onDestroy.
 */
package krt.wid.tour_gz.activity.friends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.adapter.friends.GroupNoticeListAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.friends.GroupNoticeListBean;
import krt.wid.util.MTitle;

import unnamed.GroupManager;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class GroupNoticeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title)
    MTitle title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private String groupId;
    private GroupNoticeListAdapter adapter;
    /**
     * Zero-based page number; the response handler reads it to decide between replacing and
     * appending the data.
     */
    private int pageIndex = 0;
    private BroadcastReceiver refreshReceiver;
    private GroupManager permissionChecker;
    @Override
    public int bindLayout() {
        return R.layout.activity_groupnoticelist;
    }

    @Override
    public void initView() {
        permissionChecker = new GroupManager(this);
        groupId=getIntent().getStringExtra("pid");
        checkPermission();
        swipe.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipe.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupNoticeListAdapter(null);
        adapter.setOnLoadMoreListener(this, recycler);
        recycler.setAdapter(adapter);
        loadNotices(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the group id and the item id, the id passed as a string.
                GroupNoticeListBean bean = (GroupNoticeListBean)adapter.getData().get(position);
                startActivity(new Intent(GroupNoticeListActivity.this, GroupNoticeDetailActivity.class)
                    .putExtra("groupId", groupId)
                    .putExtra("id", "" + bean.getId()));
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.releasenotice");
        // The receiver is kept in a field so onDestroy can unregister the same instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onRefresh();
            }
        }, intentFilter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a later page loads, so a refresh cannot reset pageIndex
        // mid-request; onFinish turns it back on.
        pageIndex++;
        swipe.setEnabled(false);
        loadNotices(false);
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        loadNotices(true);
    }

    // 查询公告列表
    private void loadNotices(boolean showLoading) {
        // pageIndex is sent as startNormalPay with a fixed length of 10. Load-more passes false
        // for showLoading.
        OkGo.<Result<List<GroupNoticeListBean>>>post(ServerConfig.apiUrl("notice/List"))
                .params("groupId", groupId)
                .params("token", spUtil.getToken())
                .params("startNormalPay", "" + pageIndex)
                .params("length", "10")
                .execute(new MCallBack<Result<List<GroupNoticeListBean>>>(this, showLoading) {

                    @Override
                    public void onSuccess(Response<Result<List<GroupNoticeListBean>>> response) {
                        Result<List<GroupNoticeListBean>> result = response.body();
                        // The refresh spinner stops whatever the result.
                        if (swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }

                        if (result.isSuccess()) {
                            // Page 0 replaces the data, and an empty result shows the empty view.
                            // A short page, for example 7 items, is taken as the last one and ends
                            // load-more. A full page of 10 keeps it enabled, and later pages
                            // follow the same rule but append.
                            if(pageIndex == 0) {
                                if(result.data.isEmpty()) {
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(LayoutInflater.from(GroupNoticeListActivity.this).inflate(R.layout.empty_view,null));
                                } else {
                                    adapter.setNewData(result.data);
                                    if (result.data.size() < 10) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.setEnableLoadMore(true);
                                    }
                                }
                            }else{
                                adapter.loadMoreComplete();
                                adapter.addData(result.data);
                                if(result.data.size() < 10){
                                    adapter.loadMoreEnd();
                                }else{
                                    adapter.setEnableLoadMore(true);
                                }
                            }
                        } else {
                            // When a later page fails, pageIndex steps back so the retry asks for
                            // the same page. A failed first page only shows the message.
                            if (pageIndex > 0) {
                                pageIndex--;
                                adapter.loadMoreFail();
                            }
                            ToastUtil.showToast(GroupNoticeListActivity.this, result.msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or failure and re-enables the pull-to-refresh that
                        // onLoadMoreRequested turned off.
                        swipe.setEnabled(true);
                    }
                });
    }

    @Override
    protected void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(refreshReceiver);
    }

    // 查询当前用户在群中的类型, 符合条件时显示添加公告按钮
    private void checkPermission() {
        permissionChecker.queryUserType(groupId, String.valueOf(spUtil.getUserInfo().getUserVo().getKrtNo()), new GroupManager.ResultCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                // Only user types 1, 2 or 3 get the add button. The edit screen opens without
                // enterType, so it starts in new-notice mode.
                if (result == 1 || result == 2 || result == 3) {
                    //文字按钮
                    title.setRightText("添加", 13, ContextCompat.getColor(GroupNoticeListActivity.this, R.color.color_101010));
                    title.setOnRightClickListener(new MTitle.OnRightClickListener() {
                        @Override
                        public void onRightClick() {
                            startActivity(new Intent(GroupNoticeListActivity.this, GroupNoticeEditActivity.class)
                                    .putExtra("gid", getIntent().getStringExtra("pid")));
                        }
                    });
                }

            }
        });
    }
}
