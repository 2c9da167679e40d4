/*
 * Lets the user search for people by phone number and add the chosen ones to a group whose id and
 * name arrive as intent extras. A keyboard search replaces the adapter's list with the server's
 * matches, and tapping a row toggles its selected flag. The annotated click collects the selected
 * rows and sends one join request per member. Each successful join is written to the local group
 * store, announced with a local broadcast, and closes the screen.
 */
package krt.wid.tour_gz.activity.friends;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.adapter.friends.AddGroupMemeberAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.friends.AddGroupMemberBean;
import krt.wid.tour_gz.bean.friends.GroupMemberDataBean;
import krt.wid.util.MTitle;

import unnamed.GroupController;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class AddGroupMemberActivity extends BaseActivity {

    @BindView(R.id.title)
    MTitle title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.search_frame)
    FrameLayout searchFrame;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    /**
     * Local group member store. Each successful join adds the new member to it.
     */
    private GroupController groupMemberStore;
    /**
     * Inflated once with no parent and reused as the adapter's empty view whenever a search finds
     * nobody. emptyPhoneText inside it shows the searched number.
     */
    private View emptyView;
    private TextView emptyPhoneText;
    private AddGroupMemeberAdapter adapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_addgroupmember;
    }

    @Override
    @OnClick(2131296307)
    protected void onClick(View v) {
        // Selection lives on the beans themselves, so the adapter's current data is scanned for
        // rows flagged as selected.
        List<AddGroupMemberBean> data = new ArrayList<>();
        for (AddGroupMemberBean item : adapter.getData()) {
            if (item.isSelect()) {
                data.add(item);
            }
        }
        if (!data.isEmpty()) {
            // Joins are sent as one request per member, not in a batch. With several members
            // chosen, the first successful reply already finishes the screen.
            for (AddGroupMemberBean item : data) {
                joinGroup(item);
            }
        } else {
            ToastUtil.showToast(this, "请先选择成员");
        }
    }

    @Override
    public void initView() {
        groupMemberStore = new GroupController(this);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_userdata, null);
        emptyPhoneText = (TextView) emptyView.findViewById(R.id.phoneNumber);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so rows appear only after a search.
        adapter = new AddGroupMemeberAdapter(null);
        recycler.setAdapter(adapter);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search action and the unspecified action start a search. Returning true
                // consumes the event for them, and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        // Old results are cleared before the request, so a failed or empty search
                        // never leaves earlier rows behind.
                        adapter.setNewData(null);
                        searchMembers();
                    } else {
                        ToastUtil.showToast(AddGroupMemberActivity.this, "请先输入电话号码");
                    }
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddGroupMemberBean item = AddGroupMemberActivity.this.adapter.getItem(position);
                // Tapping flips only this row's flag and redraws that one position.
                item.setSelect(!item.isSelect());
                AddGroupMemberActivity.this.adapter.notifyItemChanged(position);
            }
        });
    }

    private void searchMembers() {
        OkGo.<Result<List<AddGroupMemberBean>>>post(ServerConfig.apiUrl("group/user/search"))
                .params("token", spUtil.getToken())
                .params("groupId", getIntent().getStringExtra("groupId"))
                .params("phone", searchEdit.getText().toString().trim())
                .execute(new MCallBack<Result<List<AddGroupMemberBean>>>(this, false) {
                    @Override
                    public void onSuccess(Response<Result<List<AddGroupMemberBean>>> response) {
                        Result<List<AddGroupMemberBean>> result = response.body();
                        if (result.isSuccess()) {
                            // An empty match list keeps the already cleared data and shows the
                            // empty view filled with the trimmed number that was searched.
                            if (result.data.isEmpty()) {
                                emptyPhoneText.setText(searchEdit.getText().toString().trim());
                                adapter.setEmptyView(emptyView);
                            } else {
                                adapter.setNewData(result.data);
                            }
                        } else {
                            adapter.setNewData(null);
                            ToastUtil.showToast(AddGroupMemberActivity.this, result.msg);
                        }
                    }
                });
    }

    private void joinGroup(final AddGroupMemberBean member) {
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("group/join"))
                .params("token", spUtil.getToken())
                .params("userId", member.getUserId() + "")
                .params("groupId", getIntent().getStringExtra("groupId"))
                .params("groupName", getIntent().getStringExtra("groupName"))
                .params("nickname", member.getNickname())
                .execute(new MCallBack<Result<Object>>(this, false) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            // The local record reuses the search result's id, picture and
                            // nickname, and takes the fixed user type and ordinary-member label
                            // written here.
                            GroupMemberDataBean bean = new GroupMemberDataBean();
                            bean.setUserId(member.getUserId() + "");
                            bean.setProfilePicture(member.getProfilePicture());
                            bean.setNickname(member.getNickname());
                            bean.setUserType("99");
                            bean.setUserTypeStr("普通成员");
                            // The groupId extra must parse as an integer, otherwise
                            // Integer.valueOf throws before the broadcast is sent.
                            groupMemberStore.updateMember(Integer.valueOf(getIntent().getStringExtra("groupId")), bean);
                            // Listeners registered on the local broadcast manager for this action
                            // string are notified that the group's members changed.
                            LocalBroadcastManager.getInstance(AddGroupMemberActivity.this).sendBroadcast(new Intent("action.updategroupmemeberdetail"));
                            finish();
                        } else {
                            ToastUtil.showToast(AddGroupMemberActivity.this, result.msg);
                        }
                    }
                });

    }

    @Override
    public void loadData() {

    }

}
