/*
 * Hosts a group chat screen opened from a URI whose targetId query parameter gives the group id.
 * On start it asks GroupManager for the current user's permission level in the group, which later
 * gates the message menu, server-side recall and one web page. It also fetches group info to set
 * the title and the name handed to GroupDataActivity. Chat UI events arrive over EventBus as
 * IndexedValue objects, where the index picks the action and how value is cast. The title's right
 * button checks membership before opening group data, and a requesting flag, cleared in onResume,
 * guards it.
 */
package krt.wid.tour_gz.activity.friends;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.io.IOException;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.VrPlayActivity;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.directtrain.TrainDetailActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.friend.UserPortraitClickBean;
import krt.wid.tour_gz.bean.friends.GroupQueryBean;
import krt.wid.tour_gz.bean.friends.GroupsFriendBean;
import krt.wid.tour_gz.bean.friends.RichMessageBean;
import krt.wid.util.MTitle;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.GroupController;
import unnamed.GroupManager;
import unnamed.IndexedValue;
import unnamed.ClickThrottle;
import unnamed.MessageActionDialog;
import unnamed.JsonUtils;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.CipherUtil;

public class ConversationActivity extends BaseActivity {

    /**
     * Taken from the launching URI in initView. It is used as a string for GroupManager calls and
     * the server recall, and parsed as an int for fetchGroup.
     */
    private String groupId;
    @BindView(R.id.title)
    MTitle title;
    private GroupController presenter;
    private String groupName;
    private int userType = 99; //群组权限，99 表示无权限
    /**
     * Blocks repeat taps on the title's right button while a membership check or the screen it
     * opens is pending. It is cleared in onResume, or at once when the user is not a member.
     */
    private boolean requesting = false;

    @Override
    protected void onClick(View view) {

    }

    @Override
    public void initView() {
        presenter = new GroupController(this);
        // getData() must be non-null here, and a URI without a targetId parameter leaves groupId
        // null.
        groupId = getIntent().getData().getQueryParameter("targetId");
        title.setOnRightClickListener(new MTitle.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // Both the fast-click throttle and the requesting flag must pass, so a tap during
                // an earlier check does nothing.
                if (!ClickThrottle.isFastClick() && !requesting) {
                    requesting = true;
                    GroupManager.getInstance(ConversationActivity.this).loadGroupMembers(groupId, 1, new GroupManager.ResultCallback<GroupQueryBean>() {
                        @Override
                        public void onResult(GroupQueryBean result) {
                            // Membership is tested by the current user's krtNo, turned into a
                            // string, against the group's user id list. A member goes to group
                            // data (mode 1); anyone else gets a "you are not in this group" toast
                            // and the flag is released.
                            if (result.getUserIds().contains(String.valueOf(spUtil.getUserInfo().getUserVo().getKrtNo()))) {
                                navigateGroupMember(spUtil.getUserInfo().getUserVo().getKrtNo() + "",1);
                            } else {
                                ToastUtil.showToast(ConversationActivity.this, "您不在该群");
                                requesting = false;
                            }

                        }
                    });
                }
            }
        });
        //查询用户群组权限
        GroupManager.getInstance(this).queryUserType(groupId, spUtil.getUserInfo().getUserVo().getKrtNo() + "", new GroupManager.ResultCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                // Until this callback runs userType stays 99, so events handled earlier are
                // treated as having no permission.
                userType = result;
            }
        });
        loadGroupInfo();
    }

    /**
     * Mode 0 opens one member's detail page with krtNo; any other mode opens the group data page
     * and ignores krtNo.
     */
    private void navigateGroupMember(String krtNo, int i) {
        if (i == 0)
            startActivity(new Intent(this, GroupMemberDetailActivity.class).putExtra("groupId", groupId).putExtra("krtNo", krtNo));
        else openGroupData();
    }

    private void openGroupData() {
        startActivity(new Intent(this, GroupDataActivity.class).putExtra("groupId", groupId).putExtra("groupName", groupName));
    }

    /**
     * Runs on the main thread. event.value is cast according to the index, so a sender must pair
     * each index with the matching type or the cast throws ClassCastException. Indices not listed
     * below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndexedValue event) throws IOException {
        switch (event.index) {
            case 19:
                break;

            case 22:  //群成员
                // Only group conversations open the member list; enterType 2 and the current
                // userType go along as extras.
                if ((Conversation.ConversationType) event.value == Conversation.ConversationType.GROUP) {
                    startActivity(new Intent(this, GroupMemberListActivity.class).putExtra("enterType", 2).putExtra("groupId", groupId).putExtra("userType", userType));
                }
                break;
            case 21:  //位置、图文消息
                Message message = (Message) event.value;
                if (message.getContent() instanceof LocationMessage) {
                    startActivity(new Intent(this, LocationMapActivity.class).putExtra("location", message.getContent()));
                } else if (message.getContent() instanceof RichContentMessage) {
                    String content = ((RichContentMessage) message.getContent()).getUrl();
                    // A RichContentMessage's URL field carries JSON. When no type key can be read,
                    // the text is treated as ciphertext, decrypted with CipherUtil and then
                    // parsed; otherwise it is parsed as is.
                    if (JsonUtils.getString(content, "type") == null) {
                        openRichMessage(JsonUtils.parseObject(CipherUtil.decryptToString(content, "REPLACE_WITH_KEY"), RichMessageBean.class));
                    } else {
                        openRichMessage(JsonUtils.parseObject(content, RichMessageBean.class));
                    }
                }
                break;

            case 20:  //头像
                UserPortraitClickBean bean = (UserPortraitClickBean) event.value;
                if (bean.getConversationType() == Conversation.ConversationType.GROUP) {
                    // Tapping an avatar in a group opens that member's detail page through mode 0
                    // of navigateGroupMember.
                    navigateGroupMember(bean.getUserInfo().getUserId(), 0);
                }
                break;
            case 25:  //长按消息
                showMessageMenu((Message) event.value);
                break;
            case 12:
                message = (Message) event.value;
                break;

            case 24:
                // Users without permission (99) get a toast. Others open a web page whose URL is
                // ServerConfig.deviceToken with the group id appended, shown without a title.
                if (userType == 99) {
                    ToastUtil.showToast(this, "暂无权限");
                } else
                    startActivity(new Intent(this, WebViewActivity.class).putExtra("url", ServerConfig.deviceToken + groupId).putExtra("showTitle", false));
                break;
        }
    }

    private void openRichMessage(RichMessageBean bean) {
        // Picks the target screen by the bean's type string; any type not listed opens nothing.
        switch (bean.getType()) {
            case "qfbUrl":
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", bean.getUrl()).putExtra("showTitle", false));
                break;
            case "qfbUrlMs":
                // Appends the data id as a query parameter; for example, url a/b with data id 5
                // gives a/b?id=5.
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", bean.getUrl() + "?id=" + bean.getDataId()).putExtra("showTitle", false));
                break;
            case "qfbUrlYs":
                startActivity(new Intent(this, TrainDetailActivity.class).putExtra("id", bean.getDataId()));
                break;
            case "vrUrl":
                startActivity(new Intent(this, VrPlayActivity.class).putExtra("url", bean.getUrl()));
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Releases the title button when the user comes back, for example after GroupDataActivity
        // closes.
        requesting = false;
    }

    @Override
    public void loadData() {
        GroupManager.getInstance(this).queryGroupMembers(groupId);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_conversation;
    }

    /**
     * 加载群组信息
     */
    private void loadGroupInfo() {
        // groupId must be numeric here, since Integer.valueOf throws NumberFormatException
        // otherwise.
        presenter.fetchGroup(Integer.valueOf(groupId), spUtil.getUserInfo().getUserVo().getKrtNo(), new GroupController.Callback<GroupsFriendBean>() {
            @Override
            public void onResult(GroupsFriendBean status) {
                // A null result, or one with group id 0, counts as not found and leaves the title
                // and groupName unchanged. openGroupData would then pass a null name.
                if (status != null && status.getGroupId() != 0) {
                    groupName = status.getGroupName();
                    title.setCenterText(groupName, 16, ContextCompat.getColor(ConversationActivity.this, R.color.color_101010));
                }
            }
        });
    }

    //长按消息弹框
    private void showMessageMenu(final Message message) {
        // The third argument tells the dialog whether the user has group permission. The chosen
        // action comes back as its display label and is matched below as copy, delete or recall.
        new MessageActionDialog(this, message, userType != 99, new MessageActionDialog.ActionListener() {
            @Override
            public void onAction(String action) {
                if (action.equals("复制消息")) {
                    copyMessage(message);
                } else if (action.equals("删除消息")) {
                    deleteMessage(message);
                } else if (action.equals("撤回消息")) {
                    recallMessage(message);
                }
            }
        }).show();
    }

    private void deleteMessage(final Message message) {
        // The delete API takes an array of ids, so the single message id is wrapped in one.
        int[] messageId = {message.getMessageId()};
        RongIM.getInstance().deleteMessages(messageId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // The success value is cast to Boolean before it is handed to onDeleteResult.
                onDeleteResult((Boolean) o);
            }

            public void onDeleteResult(Boolean b) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void copyMessage(Message message) {
        // Only text messages are copied; other content types leave the clipboard as it was.
        if (message.getContent() instanceof TextMessage) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(((TextMessage) message.getContent()).getContent());
        }
    }

    private void recallMessage(final Message message) {
        if (userType != 99) { //有权限时同时撤回服务端历史消息
            // Posts the recall to the app server with conversation type "3", the sender, the
            // message UID and the sent time. The reply is not waited for.
            OkGo.<Result<String>>post(ServerConfig.apiUrl("message/recall"))
                    .params("fromUserId", message.getSenderUserId())
                    .params("conversationType", "3")
                    .params("targetId", groupId)
                    .params("messageUID", message.getUId())
                    .params("sentTime", message.getSentTime())
                    .params("token", spUtil.getToken())
                    .execute(new MCallBack<Result<String>>(this) {
                        @Override
                        public void onSuccess(Response<Result<String>> response) {

                        }
                    });
        }
        // Runs for every user right after the request is queued, whatever the server replies, and
        // recalls with an empty push text.
        RongIM.getInstance().recallMessage(message, "");
    }

}
