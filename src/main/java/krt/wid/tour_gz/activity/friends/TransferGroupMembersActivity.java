/*
 * Shows a searchable list of groups and, depending on the entry mode read from the intent, either
 * moves one member from the current group into a picked group or opens a picked group. initView
 * first fetches the groups that the user identified by krtNo already belongs to. Only when that
 * result arrives does setupSearch start, and the search box's first empty-text emission then
 * triggers loadGroups. loadGroups posts to group/List and uses the fetched list to flag groups the
 * user is already in, so that flag depends on the fetch having finished. A local broadcast re-runs
 * the load, and onDestroy removes the receiver and the search subscription.
 */
package krt.wid.tour_gz.activity.friends;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.adapter.friends.GroupListAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.friend.GroupListBean;
import krt.wid.tour_gz.bean.friends.GroupMemberDataBean;
import krt.wid.tour_gz.bean.friends.GroupsFriendBean;
import krt.wid.util.MTitle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import unnamed.GroupController;
import unnamed.GroupManager;
import com.jakewharton.rxbinding2.widget.RxTextView;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

/**
 * 将群成员转入其他群
 */
public class TransferGroupMembersActivity extends BaseActivity {

    @BindView(R.id.title)
    MTitle title;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.selectItem)
    TextView selectItem;
    /**
     * Group the member leaves; sent as fromGroupId and parsed to an integer for the local member
     * store.
     */
    private String groupId;
    private BroadcastReceiver receiver;
    private GroupListAdapter adapter;
    private GroupController memberStore;
    private int enterType  = 0; //入口类型 ：默认0; 1:部落群
    /**
     * Groups the user already belongs to; starts empty, so a load before the fetch returns flags
     * no group as joined.
     */
    private List<GroupsFriendBean> friends = new ArrayList<>();
    /**
     * Kept so onDestroy can stop the debounced text-change stream.
     */
    private Disposable searchDisposable;


    @Override
    public int bindLayout() {
        return R.layout.activity_transfergroupmember;
    }

    @Override
    public void initView() {
        memberStore = new GroupController(this);
        enterType = getIntent().getIntExtra("enterType",0);
        // In tribe-group mode the selection label is hidden and the title text replaced.
        if (enterType == 1) {
            selectItem.setVisibility(View.GONE);
            title.setCenterText("部落群", 16, ContextCompat.getColor(this,R.color.color_101010));
        }
        groupId = getIntent().getStringExtra("groupId");

        adapter = new GroupListAdapter(null);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // Taps go through onGroupSelected, which picks between transfer and navigation by
        // enterType.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onGroupSelected((GroupListBean) adapter.getData().get(position));
            }
        });
        title.setOnBackClickListener(new MTitle.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // Hides the soft keyboard before finishing so it does not stay open over the
                // previous screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                }
                finish();
            }
        });
        /**
         * 获取群列表
         */
        adapter.setMode(enterType);
        // In mode 0 the fetched groups are those of the member being transferred (krtNo extra); in
        // mode 1 they are the signed-in user's.
        GroupManager.getInstance(this).fetchGroupsByKrtNo(new GroupManager.ResultCallback<List<GroupsFriendBean>>() {
            @Override
            public void onResult(List<GroupsFriendBean> result) {
                friends = result;
                // Guards against the search box being gone when the callback arrives.
                if (searchEdit != null) {
                    setupSearch();
                }
            }
        }, enterType == 0 ? getIntent().getStringExtra("krtNo") : spUtil.getUserInfo().getUserVo().getKrtNo()+"");
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.updategrouplist");
        // Any update broadcast reloads the full unfiltered list, replacing whatever a search had
        // shown.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadGroups("");
            }
        }, filter);

    }

    /**
     * Requests groups whose name matches s (empty for all) under the intent's property value, then
     * flags membership before display.
     */
    private void loadGroups(String s) {
        OkGo.<Result<List<GroupListBean>>>post(ServerConfig.apiUrl("group/List"))
                .params("token", spUtil.getToken())
                .params("property", getIntent().getStringExtra("property"))
                .params("groupName", s)
                .execute(new JsonCallback<Result<List<GroupListBean>>>() {
                    @Override
                    public void onSuccess(Response<Result<List<GroupListBean>>> response) {
                        Result<List<GroupListBean>> result = response.body();
                        if (result.isSuccess()) {
                            // Marks a group as joined when its id string equals a fetched group
                            // id; e.g. fetched ids 5 and 9 against returned ids "3" and "9" flag
                            // only "9". The break stops at the first match.
                            for (int i = 0; i < result.data.size(); i++) {
                                for (int j = 0; j < friends.size(); j++) {
                                    if (result.data.get(i).getId().equals(String.valueOf(friends.get(j).getGroupId()))) {
                                        result.data.get(i).setInGroup(true);
                                        break;
                                    }
                                }
                            }
                            // setNewData replaces the whole list, so a search result never merges
                            // with an earlier one.
                            adapter.setNewData(result.data);
                        } else {
                            ToastUtil.showToast(TransferGroupMembersActivity.this, result.msg);
                        }
                    }
                });
    }


    /**
     * Posts the move of the krtNo user from groupId to newgroupId, with the nickname from the
     * intent.
     */
    private void transferMember(String newgroupId) {
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("group/user/transform"))
                .params("token", spUtil.getToken())
                .params("userId", getIntent().getStringExtra("krtNo"))
                .params("fromGroupId", groupId)
                .params("toGroupId", newgroupId)
                .params("nickname", getIntent().getStringExtra("nickName"))
                .execute(new MCallBack<Result<Object>>(this) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            // Builds a local record of the moved member from the intent extras,
                            // with fixed type values and the ordinary-member label.
                            GroupMemberDataBean memberDataBean = new GroupMemberDataBean();
                            memberDataBean.setUserTypeStr("普通成员");
                            memberDataBean.setUserType("99");
                            memberDataBean.setNickname(getIntent().getStringExtra("nickName"));
                            memberDataBean.setUserId(getIntent().getStringExtra("krtNo"));
                            memberDataBean.setProfilePicture(getIntent().getStringExtra("profilePicture"));
                            // Updates the local member store with user id, old group id and new
                            // group id, each parsed from a string to an integer, before notifying
                            // listeners.
                            memberStore.updateMemberInfo(Integer.valueOf(getIntent().getStringExtra("krtNo")), Integer.valueOf(groupId), Integer.valueOf(newgroupId), memberDataBean);
                            // Tells member-detail listeners to refresh after the move.
                            LocalBroadcastManager.getInstance(TransferGroupMembersActivity.this).sendBroadcast(new Intent("action.updategroupmemeberdetail"));
                            // RESULT_OK lets the calling screen know the transfer went through.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showToast(TransferGroupMembersActivity.this, result.msg);
                        }
                    }
                });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View v) {

    }

    /**
     * Wires two triggers: clearing the box reloads all groups, and the keyboard search action
     * loads groups by name.
     */
    private void setupSearch() {
        // 输入框清空时重新加载全部群
        searchDisposable = RxTextView.textChanges(searchEdit)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                               @Override
                               public void accept(CharSequence s) throws Exception {
                                   // textChanges also emits the current text on subscribe, so an
                                   // empty box loads the full list 300 ms after setup; this is the
                                   // screen's first load. Non-empty text does nothing here.
                                   if (TextUtils.isEmpty(s)) {
                                       loadGroups("");
                                   }
                               }
                           }
                );

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers a hardware Enter key; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String s = searchEdit.getText().toString().trim();
                    // Text that is only whitespace counts as empty after trim and shows a prompt
                    // instead of searching.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.showToast(TransferGroupMembersActivity.this, "请先输入群名称");
                    } else {
                        loadGroups(s);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Mode 0 transfers the member into the chosen group; mode 1 opens that group.
     */
    private void onGroupSelected(final GroupListBean groupListBean) {
        if (enterType == 0) {
            // Moving a member into a group they already belong to is refused with a toast; any
            // other group needs confirmation first.
            if (groupListBean.isInGroup()) {
                ToastUtil.showToast(TransferGroupMembersActivity.this, "此用户已在此群，不能进行群转移");
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("您确定转移吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                transferMember(groupListBean.getId());
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        } else {
            // Joined groups open their chat through RongIM; other groups open the detail page with
            // an empty userId.
            if (groupListBean.isInGroup()) {
                RongIM.getInstance().startGroupChat(TransferGroupMembersActivity.this, groupListBean.getId(), groupListBean.getGroupName());
            } else {
                startActivity(new Intent(TransferGroupMembersActivity.this, GroupDetailActivity.class).putExtra("groupId", groupListBean.getId()).putExtra("userId",""));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the update receiver and stops the search stream so neither calls back into a
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }
}
