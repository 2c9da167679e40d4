/*
 * Shows a chat group's detail page: cover and avatar, name, creation day, up to three tags split
 * from a comma-separated sign, the group intro, the user's own group nickname, a five-column
 * member grid and a switch that pins the group conversation in RongIM. The caller supplies groupId
 * and userType through the chaining setters before the view is built, because initView immediately
 * loads the conversation and the members for groupId. showGroupDetail is called from outside with
 * the group bean. That bean is then used by the click handlers and the nickname edit. The member
 * grid reloads on the local broadcast "action.updategroupmemeberdetail" or an EventBus event with
 * index 23. The receiver is registered in initView and unregistered in onDestroy.
 */
package krt.wid.tour_gz.fragment.friends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.friends.AddGroupMemberActivity;
import krt.wid.tour_gz.activity.friends.GroupMemberDetailActivity;
import krt.wid.tour_gz.activity.friends.GroupMemberListActivity;
import krt.wid.tour_gz.activity.friends.GroupNoticeListActivity;
import krt.wid.tour_gz.adapter.friends.GroupAdministorAdapter;
import krt.wid.tour_gz.adapter.friends.GroupQrCodeActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.friends.GroupDetailBean;
import krt.wid.tour_gz.bean.friends.GroupMemberDataBean;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonInputDialog;
import unnamed.ImageLoadUtil;
import unnamed.GroupController;
import unnamed.GroupManager;
import unnamed.IndexedValue;
import unnamed.ServerConfig;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;

public class GroupDataDetailFragment extends BaseFragment {
    @BindView(R.id.groupName)
    TextView groupName;
    @BindView(R.id.groupImg)
    ImageView groupImg;
    @BindView(R.id.groupBkImg)
    ImageView groupBkImg;
    @BindView(R.id.groupNumberCount)
    TextView groupNumberCount;
    @BindView(R.id.groupNumberRecycler)
    RecyclerView groupNumberRecycler;
    @BindView(R.id.myNickName)
    TextView myNickName;
    @BindView(R.id.ifTopChat)
    SwitchCompat ifTopChat;
    @BindView(R.id.mdrNews)
    SwitchCompat mdrNews;
    @BindView(R.id.groupNoticetext)
    TextView groupNoticetext;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.groupNoticeName)
    TextView groupNoticeName;
    @BindView(R.id.groupNoticeContent)
    TextView groupNoticeContent;
    @BindView(R.id.groupEwm)
    FrameLayout groupEwm;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.label1)
    TextView label1;
    @BindView(R.id.label2)
    TextView label2;
    @BindView(R.id.label3)
    TextView label3;
    @BindView(R.id.groupNoticeRev)
    RelativeLayout groupNoticeRev;
    @BindView(R.id.groupRemark)
    TextView groupRemark;
    private GroupAdministorAdapter memberAdapter;
    /**
     * This value must hold a number in text form, because loadMembers and editNickname's follow-up
     * parse it with Integer.valueOf.
     */
    private String groupId = "0";
    /**
     * Stays false until RongIM has reported the conversation's pinned state. The switch listener
     * writes to RongIM only while this is true, so programmatic setChecked calls do not echo back.
     */
    private boolean topChatLoaded = false;
    /**
     * Stays -1 until setUserType is called. It is passed to the member list screen and the
     * nickname edit, where -1 falls into the ordinary member label.
     */
    private int userType = -1;
    /**
     * An empty bean is the starting value, so the click handlers can read it before
     * showGroupDetail supplies real data.
     */
    private GroupDetailBean groupDetail = new GroupDetailBean();
    private boolean pendingRefresh = false;
    private GroupController groupApi;
    /**
     * The same instance is needed in onDestroy to unregister it.
     */
    private BroadcastReceiver updateReceiver;

    @Override
    protected void initView(View mRoot) {
        groupApi = new GroupController(mContext);
        // The member grid shows five tiles per row.
        groupNumberRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        memberAdapter = new GroupAdministorAdapter(null);
        groupNumberRecycler.setAdapter(memberAdapter);
        // loadConversation replies asynchronously, so the switch listener installed next is
        // already in place when the stored state arrives.
        loadConversation();
        loadMembers();
        initTopChatSwitch();
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                GroupMemberDataBean gm = (GroupMemberDataBean) baseQuickAdapter.getData().get(i);
                // userId "-1" marks the "add member" tile that loadMembers appends. That tile
                // opens the add-member screen, and any other tile opens that member's detail
                // screen by krtNo.
                if (gm.getUserId().equals("-1")) {
                    startActivity(new Intent(getActivity(), AddGroupMemberActivity.class).putExtra("groupId", groupId).putExtra("groupName", groupDetail.getGroupName()));
                } else
                    startActivity(new Intent(getActivity(), GroupMemberDetailActivity.class).putExtra("groupId", groupId).putExtra("krtNo", gm.getUserId()));
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.updategroupmemeberdetail");
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context p1, Intent p2) {
                loadMembers();
            }
        };
        // The receiver is registered against the activity's LocalBroadcastManager, and the same
        // manager is used to unregister it in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver, filter);
    }

    /**
     * Both setters return this so they can be chained on a new instance before it is attached.
     */
    public GroupDataDetailFragment setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GroupDataDetailFragment setUserType(int userType) {
        this.userType = userType;
        return this;
    }

    /**
     * 设置RongIM TOP消息状态
     */
    private void initTopChatSwitch() {
        // Changes made before the stored state has loaded, or during an error rollback, are not
        // written to RongIM.
        ifTopChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (topChatLoaded) setConversationTop(isChecked);
            }
        });
    }

    public void showGroupDetail(GroupDetailBean detail) {
        // The bean is stored first, so later QR, member-list and nickname actions use this group's
        // name, id and picture.
        this.groupDetail = detail;
        ImageLoadUtil.loadImage(mContext, detail.getCover(), groupBkImg);
        ImageLoadUtil.loadCircle(mContext, detail.getPic(), groupImg);

        groupName.setText(detail.getGroupName());
        // The creation label is set only when insertTime contains a space, and it shows the text
        // before the first space. For example, "X Y" shows "X".
        if (!TextUtils.isEmpty(detail.getInsertTime()) && detail.getInsertTime().contains(" "))
            createTime.setText("本群创建于" + detail.getInsertTime().split(" ")[0]);
        // An empty sign hides all three labels. Otherwise label1 is always shown and tinted.
        if (TextUtils.isEmpty(detail.getSign())) {
            label1.setVisibility(View.GONE);
            label2.setVisibility(View.GONE);
            label3.setVisibility(View.GONE);
        } else {
            label1.setVisibility(View.VISIBLE);
            GradientDrawable shapeDrawableLabel1 = (GradientDrawable) label1.getBackground();
            shapeDrawableLabel1.setColor(ContextCompat.getColor(mContext, R.color.color_9ad5f2));
            // indexOf > 0 needs a comma after the first character. "a,b" fills two labels,
            // "a,b,c,d" fills three and drops "d", and a leading comma or a lone trailing comma
            // goes to the else branch.
            if (detail.getSign().indexOf(",") > 0 && detail.getSign().split(",").length > 1) {
                label2.setVisibility(View.VISIBLE);
                label1.setText(detail.getSign().split(",")[0]);
                label2.setText(detail.getSign().split(",")[1]);
                GradientDrawable shapeDrawableLabel2 = (GradientDrawable) label2.getBackground();
                shapeDrawableLabel2.setColor(ContextCompat.getColor(mContext, R.color.color_9ad5f2));
                if (detail.getSign().split(",").length > 2) {
                    label3.setVisibility(View.VISIBLE);
                    label3.setText(detail.getSign().split(",")[2]);
                    GradientDrawable shapeDrawableLabel3 = (GradientDrawable) label3.getBackground();
                    shapeDrawableLabel3.setColor(ContextCompat.getColor(mContext, R.color.color_9ad5f2));
                }
            } else {
                // With no comma after the first character, the whole sign goes to label1. For
                // example, "abc" or ",abc" is shown as is.
                label1.setText(detail.getSign());
            }
        }


        myNickName.setText(detail.getNickname());
        // An empty remark shows the fallback intro text instead of a blank field.
        groupRemark.setText(TextUtils.isEmpty(detail.getRemark()) ? "暂无群介绍" : detail.getRemark());

    }

    /**
     * ifTopChat事件初始化
     */
    private void loadConversation() {
        // The stored GROUP conversation for groupId is read asynchronously, and errors are
        // ignored.
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                handleConversation((Conversation) object);
            }

            private void handleConversation(Conversation conversation) {
                // A null conversation, like an error, leaves topChatLoaded false, so later switch
                // toggles are not sent to RongIM.
                if (conversation != null) {
                    if (conversation.isTop()) {
                        ifTopChat.setChecked(true);
                    } else {
                        ifTopChat.setChecked(false);
                    }
                    // The flag is raised only after setChecked, so the listener call that
                    // setChecked triggers sees false and does not write the same state back.
                    topChatLoaded = true;
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * 切换Top消息状态
     */
    private void setConversationTop(final boolean b) {
        // The result is ignored. On error the switch goes back to the previous state without
        // writing it again.
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, groupId, b, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((Boolean) o);
            }

            private void handleResult(Boolean o) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The flag is lowered around the rollback so that setChecked(!b) does not start
                // another setConversationTop call.
                topChatLoaded = false;
                ifTopChat.setChecked(!b);
                topChatLoaded = true;
            }
        });
    }

    /**
     * 拉取所有群成员
     */
    private void loadMembers() {
        // Integer.valueOf throws for a groupId that is not numeric.
        groupApi.fetchMembers(Integer.valueOf(groupId), 0, "", new GroupController.Callback<List<GroupMemberDataBean>>() {

            @Override
            public void onResult(List<GroupMemberDataBean> list) {
                // A null result leaves the current grid unchanged.
                if(list!=null){
                    List<GroupMemberDataBean> datalist = new ArrayList<>();
                    // The count shows the size of the full returned list, including members whose
                    // type the grid below leaves out.
                    groupNumberCount.setText("查看更多群成员(" + list.size() + ")");
                    boolean IfUserInGroup = false;
                    for (GroupMemberDataBean gm : list) {
                        // Only user types "1", "2" and "3" go into the grid. The current user
                        // counts as in the group only if they appear among these.
                        if (gm.getUserType().equals("1") || gm.getUserType().equals("2") || gm.getUserType().equals("3")) {
                            datalist.add(gm);
                            if (Integer.valueOf(gm.getUserId()).intValue() == spUtil.getUserInfo().getUserVo().getKrtNo()) {
                                IfUserInGroup = true;
                            }
                        }
                    }
                    // Sorting before truncation keeps the lowest user types at the front of the
                    // grid.
                    sortMembers(datalist);
                    List<GroupMemberDataBean> adapterData = new ArrayList<>();
                    // Over nine members, the list is cut to the first ten. subList returns a view,
                    // so the later remove and add act on the sorted list behind it.
                    if (datalist.size() > 9) {
                        datalist = datalist.subList(0, 10);
                    }
                    // adapterData now refers to the same list as datalist, so the trimming and the
                    // appended tile both land in what the adapter shows.
                    adapterData = datalist;

                    if (IfUserInGroup) {
                        // When the user is in the group, a full list of ten drops its last member
                        // to leave room for the add tile. For example, 14 eligible members give
                        // 10, then 9, then 9 plus the tile, for 10 tiles. With 5 members the
                        // result is 5 plus the tile. Without the user, 14 members stay at 10 with
                        // no tile.
                        if (datalist.size() > 9) datalist.remove(datalist.size() - 1);
                        GroupMemberDataBean gm = new GroupMemberDataBean();
                        gm.setProfilePicture(R.mipmap.addgroupmember);
                        gm.setNickname("添加成员");
                        gm.setUserId("-1");
                        adapterData.add(gm);
                    }
                    memberAdapter.setNewData(adapterData);
                }
            }
        });
    }


    @OnClick({R.id.groupEwm, R.id.groupNumberCount, R.id.myNickNameRev, R.id.groupNoticeContent, R.id.groupNoticetext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.groupEwm://群二维码
                // The group id comes from groupDetail, so it reflects whatever bean
                // showGroupDetail last supplied, or the empty default.
                startActivity(new Intent(mContext, GroupQrCodeActivity.class).putExtra("groupName", groupDetail.getGroupName()).putExtra("groupPic", groupDetail.getPic()).putExtra("groupId", groupDetail.getId() + ""));
                break;
            case R.id.groupNumberCount://查看更多群成员
                startActivity(new Intent(mContext, GroupMemberListActivity.class).putExtra("groupId", groupId).putExtra("userType", userType).putExtra("groupName", groupDetail.getGroupName()));
                break;
            case R.id.myNickNameRev://点击添加群昵称
                CommonInputDialog nickNameDialog = new CommonInputDialog(getActivity(), new CommonInputDialog.OnConfirmListener() {

                    @Override
                    public void onConfirm(String text) {
                        // The label is updated as soon as the dialog confirms, before the server
                        // replies, and stays changed if the request fails.
                        myNickName.setText(text);
                        editNickname(text);
                    }

                });
                nickNameDialog.setContent("提示", "请输入群昵称", 6);
                nickNameDialog.show();
                break;
            case R.id.groupNoticetext://群公告
            case R.id.groupNoticeContent:
                startActivity(new Intent(mContext, GroupNoticeListActivity.class).putExtra("pid", groupId));
                break;
        }
    }

    private void editNickname(final String nickname) {
        // The edit request sends the user's krtNo, the new nickname, the group id and name,
        // userType and the session token as form parameters.
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("group/user/edit")).params("userId", spUtil.getUserInfo().getUserVo().getKrtNo() + "").params("nickname", nickname).params("groupId", groupId).params("groupName", groupDetail.getGroupName()).params("userType", userType + "").params("token", spUtil.getToken()).execute(new MCallBack<Result<Object>>(getActivity()) {
            @Override
            public void onSuccess(Response<Result<Object>> result) {
                Result rep = result.body();
                if(rep.isSuccess()){
                    // On success, a partial member bean with the new nickname and the user's role
                    // label is handed to groupApi to update this user's entry in this group.
                    GroupMemberDataBean gm = new GroupMemberDataBean();
                    gm.setNickname(nickname);
                    gm.setUserType(userType + "");
                    // The role labels are: 1 is group owner, 2 is admin, 3 is customer service,
                    // and any other value, including the default -1, is ordinary member.
                    if (userType == 1) gm.setUserTypeStr("群主");
                    else if (userType == 2) gm.setUserTypeStr("管理员");
                    else if (userType == 3) gm.setUserTypeStr("客服");
                    else gm.setUserTypeStr("普通成员");
                    groupApi.updateMemberDetail(Integer.valueOf(groupId), Integer.valueOf(spUtil.getUserInfo().getUserVo().getKrtNo()), gm);
                } else{
                    // When the server reports failure, its message is shown as a toast.
                    ToastUtil.showToast(getContext(),rep.msg);
                }
            }
        });
    }

    private void openGroupQr() {
        GroupManager.getInstance(getActivity()).queryGroupMembers(groupId);
    }

    /**
     * Sorts in place by the numeric value of userType, in ascending order. For example, types
     * "3","1","2" become 1,2,3. Collections.sort is stable, so members of the same type keep their
     * server order. A non-numeric type throws NumberFormatException.
     */
    public static void sortMembers(List<GroupMemberDataBean> list) {
        Collections.sort(list, new Comparator() {

            @Override
            public int compare(Object p1, Object p2) {
                return compareMembers((GroupMemberDataBean) p1, (GroupMemberDataBean) p2);
            }

            private int compareMembers(GroupMemberDataBean p1, GroupMemberDataBean p2) {
                return Integer.valueOf(p1.getUserType()).compareTo(Integer.valueOf(p2.getUserType()));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndexedValue e) {
        // Only index 23 reloads the members; other indices fall through with no action.
        switch (e.index) {
            case 23:
                loadMembers();
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_groupdatadetial;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered from the same activity-scoped manager it was registered
        // with in initView.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
    }

}
