/*
 * Group settings screen that opens editors for group details, notices and members, toggles a
 * group-wide mute, and dissolves a group. The host supplies groupId and userType through chained
 * setters and later pushes the loaded details with setGroupDetail, which also seeds the mute
 * toggle's state in the forbiddenWords view tag. A tap on the mute row asks for confirmation,
 * posts to one of two endpoints chosen by that tag, and on success flips the tag and text and
 * saves the new mute flag locally through GroupController. Dissolving is allowed only when
 * userType is 1, and it finishes the host activity once the server accepts it.
 */
package krt.wid.tour_gz.fragment.friends;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.friends.EditGroupDetailActivity;
import krt.wid.tour_gz.activity.friends.GroupMemberListActivity;
import krt.wid.tour_gz.activity.friends.GroupNoticeEditActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.friends.GroupDetailBean;
import krt.wid.tour_gz.bean.friends.GroupsFriendBean;

import unnamed.GroupController;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

public class GroupDataSettingFragment extends BaseFragment {
    /**
     * Set by setGroupId before the fragment is used and sent with every request and intent. It is
     * also parsed as an integer in updateGagStatus, so it must hold a number.
     */
    private String groupId;
    @BindView(R.id.editDetail)
    TextView editDetail;
    @BindView(R.id.releaseNotice)
    TextView releaseNotice;
    @BindView(R.id.forbiddenWords)
    TextView forbiddenWords;
    @BindView(R.id.removeMember)
    TextView removeMember;
    @BindView(R.id.dissolution)
    TextView dissolution;
    /**
     * Starts as an empty bean, so the edit-detail tap has something to serialize before
     * setGroupDetail has run. setGroupDetail replaces it whole rather than merging into it.
     */
    private GroupDetailBean groupDetail=new GroupDetailBean();
    /**
     * Stays at -1 until setUserType is called. Only the value 1 allows dissolution, and the value
     * is also passed on to the member list.
     */
    private int userType =-1;
    /**
     * Created in initView, so updateGagStatus depends on the view having been initialized first.
     */
    private GroupController groupUpdater;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_groupdatasetting;
    }



    @Override
    protected void loadData() {

    }

    /**
     * Returns this so the host can chain setGroupId and setUserType when it builds the fragment.
     */
    public GroupDataSettingFragment setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GroupDataSettingFragment setUserType(int userType) {
        this.userType = userType;
        return this;
    }

    @OnClick({R.id.editDetail, R.id.releaseNotice, R.id.forbiddenWords, R.id.removeMember, R.id.dissolution})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editDetail:
                // The current details travel as JSON under "data"; before setGroupDetail runs,
                // this is the empty default bean.
                startActivity(new Intent(mContext, EditGroupDetailActivity.class)
                        .putExtra("data",JsonUtils.toJson(groupDetail))
                        .putExtra("groupId",groupId));
                break;
            case R.id.releaseNotice:
                // The notice editor gets the group id under "gid" with enterType 0, while the
                // member list below uses the key "groupId".
                startActivity(new Intent(mContext, GroupNoticeEditActivity.class).putExtra("enterType", 0).putExtra("gid", groupId));
                break;
            case R.id.forbiddenWords:
                // The prompt follows the tag: "0" means not muted, so confirming mutes everyone,
                // and any other value means confirming lifts the mute. The tag is set only by
                // setGroupDetail and after a successful toggle, so it must be set before this row
                // is tapped.
                new AlertDialog.Builder(getActivity())
                        .setMessage(forbiddenWords.getTag().equals("0") ?
                                "您确定群内全体禁言吗?" : "您确定解除群内全体禁言吗?")
                        .setTitle("提示")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                toggleForbiddenWords();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.removeMember:
                // The member list is opened with enterType 1 and the caller's userType.
                startActivity(new Intent(getActivity(), GroupMemberListActivity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("enterType", 1)
                        .putExtra("userType",userType)

                );
                break;
            case R.id.dissolution:
                // Only userType 1 may dissolve the group; any other value, including the default
                // -1, just shows a no-permission toast.
                if(userType==1){
                    new AlertDialog.Builder(getActivity())
                            .setMessage("您确定解散本群吗?")
                            .setTitle("提示")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dismissGroup();
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }else ToastUtil.showToast(getActivity(),"您无权限解散本群");

                break;
        }
    }

    @Override
    protected void initView(View view) {
        groupUpdater=new GroupController(getActivity());
    }

    /**
     * Must run after view binding, because it writes to forbiddenWords. The isGag string becomes
     * the tag that both the tap prompt and toggleForbiddenWords read: "0" is shown as the mute
     * action and anything else as the unmute action.
     */
    public void setGroupDetail(GroupDetailBean groupDetail) {
        this.groupDetail = groupDetail;
        this.forbiddenWords.setTag(groupDetail.getIsGag());
            if(groupDetail.getIsGag().equals("0"))  this.forbiddenWords.setText("群内全体禁言");
            else this.forbiddenWords.setText("解除群内全体禁言");
    }

    /**
     * Posts the current user's krtNo, the group id and the session token. On success it finishes
     * the host activity; otherwise it toasts the server's message.
     */
    private void dismissGroup() {
        PostRequest request = OkGo.<Result<Object>>post(ServerConfig.apiUrl("group/dismiss"))
                .params("userId", spUtil.getUserInfo().getUserVo().getKrtNo() + "")
                .params("groupId", groupId)
                .params("token", spUtil.getToken());
        request.execute(new MCallBack<Result<Object>>(getActivity()) {
            @Override
            public void onSuccess(Response<Result<Object>> response) {
                Result result = response.body();
                if (result.isSuccess()) {
                    // getActivity is null if the fragment was detached while the request was in
                    // flight.
                    if (getActivity() != null) getActivity().finish();
                } else ToastUtil.showToast(mContext, result.msg);
            }
        });
    }

    private void toggleForbiddenWords() {
            // Captured once before sending, so the success handler applies the opposite of the
            // state seen at tap time. For example, tag "0" calls gag/all and on success sets the
            // tag to "1".
            final boolean gagAll = forbiddenWords.getTag().equals("0");
            String mUrl = gagAll ?
                    ServerConfig.apiUrl("group/user/gag/all") :
                    ServerConfig.apiUrl("group/user/gag/rollbackAll");
            PostRequest request = OkGo.<Result<Object>>post(mUrl)
                    .params("token", spUtil.getToken())
                    .params("groupId", groupId);
            request.execute(new MCallBack<Result<Object>>(getActivity()) {
                @Override
                public void onSuccess(Response<Result<Object>> response) {
                    Result result = response.body();
                    if (result.isSuccess()) {
                        // The state applied here is the one captured when the request was sent.
                        if (gagAll) {
                            forbiddenWords.setTag("1");
                            forbiddenWords.setText("解除群内全体禁言");
                            // Mirrors the server-side change into the locally stored group record.
                            updateGagStatus(1);
                        } else {
                            forbiddenWords.setTag("0");
                            forbiddenWords.setText("群内全体禁言");
                            updateGagStatus(0);
                        }
                    } else ToastUtil.showToast(mContext, result.msg);
                }
            });
    }

    /**
     * Builds a fresh GroupsFriendBean from the cached groupDetail fields plus the new flag (1
     * muted, 0 not) and saves it. Integer.valueOf throws NumberFormatException if groupId is not
     * numeric.
     */
    private void updateGagStatus(int status){
        GroupsFriendBean bean=new GroupsFriendBean();
        bean.setIsGag(status+"");
        bean.setSign(groupDetail.getSign());
        bean.setRemark(groupDetail.getRemark());
        bean.setPic(groupDetail.getPic());
        bean.setGroupName(groupDetail.getGroupName());
        bean.setCover(groupDetail.getCover());
        bean.setGroupId(Integer.valueOf(groupId));
        groupUpdater.saveGroup(bean);
    }

}
