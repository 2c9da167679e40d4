/*
 * Shows one group member's phone number, join date and role, and lets the viewing user change that
 * member's role, mute or unmute them, transfer them, or remove them from the group. The host calls
 * setGroupId and setMemberInfo first, then setMemberDetail once member data is available, which
 * fills the views through updateView. Switch taps go through touch listeners that show a
 * confirmation dialog, post the new role with changeUserType and only then flip the switch, while
 * taps on the text rows go through onClick. A local broadcast receiver registered in initView and
 * removed in onDestroy marks the member as muted when that happens elsewhere.
 */
package krt.wid.tour_gz.fragment.friends;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.friends.ForbiddenDayActivity;
import krt.wid.tour_gz.activity.friends.TransferGroupMembersActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.friends.GroupDetailBean;
import krt.wid.tour_gz.bean.friends.GroupMemberDataBean;
import krt.wid.tour_gz.bean.friends.GroupMemberDetailBean;

import unnamed.GroupController;
import unnamed.GroupManager;
import unnamed.ServerConfig;
import unnamed.CommonUtils;
import unnamed.ToastUtil;

public class GroupMemberSettingFragment extends BaseFragment {
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.enterTime)
    TextView enterTime;
    @BindView(R.id.setManager)
    SwitchCompat setManager;
    @BindView(R.id.setManagerRev)
    RelativeLayout setManagerRev;
    @BindView(R.id.customService)
    SwitchCompat customService;
    @BindView(R.id.customServiceRev)
    RelativeLayout customServiceRev;
    @BindView(R.id.forbiddenwords)
    TextView forbiddenwords;
    @BindView(R.id.transferMember)
    TextView transferMember;
    @BindView(R.id.exitGroup)
    TextView exitGroup;
    Unbinder unbinder;

    /**
     * These must hold numeric text before removal, role changes or local store updates, since
     * those paths parse them with Integer.valueOf.
     */
    private String groupId = "";
    private String krtNo = "";
    /**
     * Role of the viewing user, compared against 1, 2 and 3 in updateView. The default of -1
     * matches no branch there, so no optional row is made visible.
     */
    private int userType = -1;

    /**
     * Starts as an empty bean so handlers that run before setMemberDetail still have an object to
     * read. setMemberDetail replaces it outright.
     */
    private GroupMemberDetailBean memberDetail = new GroupMemberDetailBean();

    private GroupController presenter;
    private BroadcastReceiver forbiddenWordsReceiver;

    public GroupMemberSettingFragment() {

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_groupmembersetting;
    }

    @Override
    protected void initView(View inflaterView) {
        // The presenter keeps the local copy of member data in step through deleteMember,
        // saveMemberList and updateMemberDetail.
        presenter = new GroupController(getActivity());
        //接收被禁言的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.forbiddenwords");
        // Sets both the bean flag and the label, so a later tap on the mute row sees the member as
        // muted and offers to unmute instead of opening the mute screen.
        forbiddenWordsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                memberDetail.setIsGag("1");
                forbiddenwords.setText("禁言中");
            }
        };
        // Registered with the activity's LocalBroadcastManager. onDestroy unregisters the same
        // receiver instance.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(forbiddenWordsReceiver,filter);
        initSwitchListeners();
    }

    @Override
    protected void loadData() {

    }

    /**
     * The setters return this so they can be chained where the fragment is created. Their values
     * are only read later, when views are filled or actions run.
     */
    public GroupMemberSettingFragment setGroupId(String groupId){
        this.groupId = groupId;
        return this;
    }
    public GroupMemberSettingFragment setMemberInfo(String krtNo,int userType){
        this.krtNo = krtNo;
        this.userType = userType;
        return this;
    }

    /**
     * Needs the views already bound, because updateView writes to them straight away.
     */
    public void setMemberDetail(GroupMemberDetailBean memberDetail) {
        this.memberDetail = memberDetail;
        updateView();

    }

    /**
     * Visibility only ever moves to VISIBLE here, so each permitted row has to be hidden
     * beforehand to be gated. A viewer of type 1 sees all five rows. Type 2 sees all but the
     * manager switch, and only for a member whose type is not 1 or 2. Type 3 sees remove, mute and
     * transfer, and only for a member whose type is not 1, 2 or 3.
     */
    private void updateView() {
        if(memberDetail!=null){
            phoneNumber.setText(memberDetail.getPhone());
            // Shows the text before the first space. A value with no space, or an empty one,
            // leaves enterTime as it was.
            if(!TextUtils.isEmpty(memberDetail.getInsertTime())&&memberDetail.getInsertTime().contains(" ")){
                enterTime.setText(memberDetail.getInsertTime().split(" ")[0]);
            }
            if(userType==1){
                setManagerRev.setVisibility(View.VISIBLE);
                customServiceRev.setVisibility(View.VISIBLE);
                exitGroup.setVisibility(View.VISIBLE);
                forbiddenwords.setVisibility(View.VISIBLE);
                transferMember.setVisibility(View.VISIBLE);
            }else if(userType==2){
                if(!memberDetail.getUserType().equals("1")&&!memberDetail.getUserType().equals("2")){
                    exitGroup.setVisibility(View.VISIBLE);
                    forbiddenwords.setVisibility(View.VISIBLE);
                    transferMember.setVisibility(View.VISIBLE);
                    customServiceRev.setVisibility(View.VISIBLE);
                }
            }else if(userType==3){
                if(!memberDetail.getUserType().equals("1")&&!memberDetail.getUserType().equals("2")&&!memberDetail.getUserType().equals("3")){
                    exitGroup.setVisibility(View.VISIBLE);
                    forbiddenwords.setVisibility(View.VISIBLE);
                    transferMember.setVisibility(View.VISIBLE);
                }
            }
            // Each switch mirrors the member's current role: type "2" checks the manager switch,
            // "3" checks the customer-service switch, and any other type leaves both off.
            if(memberDetail.getUserType().equals("2")){
                setManager.setChecked(true);
            }else {
                setManager.setChecked(false);
            }
            if(memberDetail.getUserType().equals("3")){
                customService.setChecked(true);
            }else {
                customService.setChecked(false);
            }
            if(memberDetail.getIsGag().equals("1")){
                forbiddenwords.setText("禁言中");
            }else {
                forbiddenwords.setText("设置群内禁言");
            }
        }
    }


    /**
     * Dispatches taps from the four views wired in the binding class.
     */
    @OnClick({R.id.callPhone, R.id.forbiddenwords, R.id.transferMember, R.id.exitGroup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.callPhone:
                // With no phone number on record, a toast is shown instead of dialing.
                if(TextUtils.isEmpty(memberDetail.getPhone())){
                    ToastUtil.showToast(mContext,"暂无电话");
                }else {
                    CommonUtils.callPhoneWithPermission(mContext,memberDetail.getPhone());
                }
                break;
            case R.id.forbiddenwords:
                toggleForbidden();
                break;
            case R.id.transferMember:
                openTransferActivity();
                break;
            case R.id.exitGroup:
                showRemoveMemberDialog();
                break;
        }
    }

    /**
     * Asks for confirmation before removing the member, naming them by nickname.
     */
    private void showRemoveMemberDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage("您确定将" + memberDetail.getNickname() + "移出本群吗？")
                .setTitle("提示")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // Builds a one-element list holding this member's nickname and id, the
                        // form that both the local store and quitGroup take.
                        List<GroupMemberDataBean> list = new ArrayList<>();

                        GroupMemberDataBean bean = new GroupMemberDataBean();
                        bean.setNickname(memberDetail.getNickname());
                        bean.setUserId(krtNo);
                        list.add(bean);
                        // The local save runs before quitGroup reports back, so it happens whether
                        // or not the server call succeeds.
                        removeMembers(list);
                        GroupManager.getInstance(getActivity()).quitGroup(groupId, list, 1, new GroupManager.ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean aBoolean) {
                                // On success the local row is deleted, other screens are told to
                                // refresh member details, and the host activity is closed. The
                                // dialog is dismissed in every case.
                                if(aBoolean){
                                    //删除数据库中数据
                                    presenter.deleteMember(Integer.valueOf(krtNo), Integer.valueOf(groupId));
                                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("action.updategroupmemeberdetail"));
                                    getActivity().finish();
                                }
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Hands the list to the presenter with the group id parsed to an int.
     */
    private void removeMembers(List<GroupMemberDataBean> list) {
        presenter.saveMemberList(list, Integer.valueOf(groupId));
    }


    /**
     * The group detail is fetched first because its property value has to go to the transfer
     * screen as an extra. Request code 10020 is matched in onActivityResult.
     */
    private void openTransferActivity() {
        //点击文本拉取群组详情
        GroupManager.getInstance(mContext).fetchGroupDetail(groupId, new GroupManager.ResultCallback<GroupDetailBean>() {
            @Override
            public void onResult(GroupDetailBean groupInfo) {
                startActivityForResult(new Intent(getActivity(), TransferGroupMembersActivity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("krtNo", krtNo)
                        .putExtra("nickName", memberDetail.getNickname())
                        .putExtra("property", groupInfo.getProperty())
                        .putExtra("profilePicture",memberDetail.getProfilePicture())
                        , 10020);
            }
        });

    }

    /**
     * If the member is muted, a confirmation leads to cancelGag. Otherwise ForbiddenDayActivity is
     * opened to pick a mute duration. Both paths name the member by group nickname, falling back
     * to the plain nickname when it is empty.
     */
    public void toggleForbidden() {
        if (memberDetail.getIsGag().equals("1")) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("您确定解除" + (TextUtils.isEmpty(memberDetail.getGroupnickname())?memberDetail.getNickname():memberDetail.getGroupnickname()) + "的禁言吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelGag();
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            startActivity(new Intent(getActivity(), ForbiddenDayActivity.class).putExtra("groupId", groupId).putExtra("krtNo", krtNo)
                    .putExtra("nickName",TextUtils.isEmpty(memberDetail.getGroupnickname())?memberDetail.getNickname():memberDetail.getGroupnickname())

            );
        }
    }

    /**
     * Posts the unmute request. On success it resets the flag to "0" and the label, so the next
     * tap opens the mute screen again. On failure it shows the server's message.
     */
    private void cancelGag() {
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("group/user/gag/rollback"))
                .params("token", spUtil.getToken())
                .params("userId", krtNo)
                .params("nickname",TextUtils.isEmpty(memberDetail.getGroupnickname())?memberDetail.getNickname():memberDetail.getGroupnickname())
                .params("groupId", groupId)
                .execute(new MCallBack<Result<Object>>(getActivity()) {
            @Override
            public void onSuccess(Response<Result<Object>> response) {
                Result<Object> result = response.body();
                if (result.isSuccess()) {
                    memberDetail.setIsGag("0");
                    forbiddenwords.setText("设置群内禁言");
                    ToastUtil.showToast(getActivity(), "设置成功");
                } else {
                    ToastUtil.showToast(getActivity(), result.msg);
                }
            }
        });
    }

    /**
     * Posts the new role. On success it mirrors the role into the local store with a display
     * label: 1, 2 and 3 get their own labels, and any other value, such as the 99 sent when a
     * switch is turned off, gets the ordinary-member label. The UI is not touched here, because
     * the caller has already flipped the switch.
     */
    private void changeUserType(final int type) {
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("group/user/edit"))
                .params("userId", krtNo)
                .params("groupId", groupId)
                .params("groupName", memberDetail.getGroupName())
                .params("userType", type + "")
                .params("token", spUtil.getToken())
                .execute(new MCallBack<Result<Object>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            GroupMemberDataBean bean = new GroupMemberDataBean();
                            bean.setNickname(memberDetail.getNickname());
                            bean.setUserType(type+"");

                            if(type==1){
                                bean.setUserTypeStr("群主");
                            }else if(type==2){
                                bean.setUserTypeStr("管理员");
                            }else if(type==3){
                                bean.setUserTypeStr("客服");
                            }else {
                                bean.setUserTypeStr("普通成员");
                            }
                            presenter.updateMemberDetail(Integer.valueOf(groupId),Integer.valueOf(krtNo),bean);

                        } else {
                            ToastUtil.showToast(getContext(), result.msg);
                        }
                    }
                });
    }

    /**
     * 用触摸监听处理开关点击，确认后再切换开关状态
     */
    private void initSwitchListeners() {
        // Returning true for every event consumes it, so the switch never toggles itself. Its
        // state changes only in the dialog's confirm handler.
        setManager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP opens the dialog, so one tap produces one dialog and not one per
                // touch event.
                if(event.getAction()==MotionEvent.ACTION_UP){
                    new AlertDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage(setManager.isChecked()?"你确定将"+memberDetail.getNickname()+"的管理员权限取消吗？":"您确定将"+memberDetail.getNickname()+"设为管理员吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //设为管理员时取消客服
                                    if(!setManager.isChecked()&&customService.isChecked()){
                                        customService.setChecked(false);
                                    }
                                   // The type is chosen from the state before the flip: checked
                                   // sends 99, unchecked sends 2. The request is asynchronous, so
                                   // the switch flips before the server answers and is not
                                   // reverted on failure.
                                   changeUserType(setManager.isChecked()?99:2);
                                    setManager.setChecked(!setManager.isChecked());
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                }
                return true;
            }
        });

        // Mirrors the manager switch listener, with type 3 and the opposite switch.
        customService.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_UP){
                    new AlertDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage(customService.isChecked()?"你确定将"+memberDetail.getNickname()+"的客服权限取消吗？":"您确定将"+memberDetail.getNickname()+"设为客服吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //设为客服时取消管理员
                                    if(!customService.isChecked()&&setManager.isChecked()){
                                        setManager.setChecked(false);
                                    }
                                    // The state is read before the flip below: checked sends 99,
                                    // unchecked sends 3.
                                    changeUserType(customService.isChecked()?99:3);
                                    customService.setChecked(!customService.isChecked());
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                return true;
            }
        });
    }

    /**
     * A successful transfer closes this screen, since the member no longer belongs to this group
     * view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==10020&&resultCode==Activity.RESULT_OK){
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView. Without it the receiver would keep updating views
        // of a destroyed fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(forbiddenWordsReceiver);
    }
}
