/*
 * Shows one group notice, fetched by id from the "notice/detail" endpoint, with its title, author
 * and time, read count, content and optional picture. initView reads the extras and calls
 * loadDetail(0). A successful load stores and renders the notice, and on the first load also asks
 * GroupManager for the caller's type; types 1 to 3 get a delete action and the edit button.
 * Editing returns through onActivityResult with request code 10020, which reloads with type 1 so
 * the permission check is not repeated. Deleting posts to "notice/delete", broadcasts
 * "action.releasenotice" and closes the screen.
 */
package krt.wid.tour_gz.activity.friends;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.friends.GroupNoticeDetailBean;
import krt.wid.util.MTitle;

import unnamed.ImageLoadUtil;
import unnamed.GroupManager;
import unnamed.ImageBrowserHelper;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

/**
 * 类描述：公告详情
 */

public class GroupNoticeDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    MTitle title;
    @BindView(R.id.noticeTitle)
    TextView noticeTitle;
    @BindView(R.id.nameandtime)
    TextView nameandtime;
    @BindView(R.id.readCount)
    TextView readCount;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.editNotice)
    TextView editNotice;

    private GroupManager groupApi;
    private String groupId;
    private String noticeId = "";
    /**
     * Starts as an empty bean so the click handlers have an object before the load. It is replaced
     * by the response data once loaded.
     */
    private GroupNoticeDetailBean notice = new GroupNoticeDetailBean();

    @Override
    public int bindLayout() {
        return R.layout.activity_groupnoticedetail;
    }

    @Override
    public void initView() {
        // 根据群id与公告id获取并展示群公告详情
        groupId = getIntent().getStringExtra("groupId");
        // Replaces the "" default with the "id" extra, which is null if the extra is absent.
        noticeId = getIntent().getStringExtra("id");
        groupApi = new GroupManager(this);
        loadDetail(0);
    }

    @Override
    public void loadData() {

    }

    @Override
    @OnClick({R.id.editNotice,R.id.img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editNotice:// 群公告编辑
                if (notice != null) {
                    // Request code 10020 is matched in onActivityResult. The current title,
                    // content and picture are passed as extras to the edit screen.
                    startActivityForResult(new Intent(this, GroupNoticeEditActivity.class)
                            .putExtra("gid", groupId)
                            .putExtra("enterType", 1)
                            .putExtra("noticeId", noticeId)
                            .putExtra("noticeTitle", notice.getTitle())
                            .putExtra("noticeContent", notice.getContents())
                            .putExtra("noticePic", notice.getPic()), 10020);
                }
                break;
            case R.id.img:
                if (notice != null) {
                    ArrayList<String> imageList = new ArrayList<>();
                    // A one-image list, opened at index 0 from the tapped ImageView.
                    imageList.add(notice.getPic());
                    ImageBrowserHelper.getInstance().showImageBrowser(this, 0,
                            imageList, (ImageView) view);
                }
                break;
        }
    }

    private void checkPermission() {
        // Asks for the logged-in user's type in this group, passing the user's number as a string.
        groupApi.queryUserType(groupId, String.valueOf(spUtil.getUserInfo().getUserVo().getKrtNo()), new GroupManager.ResultCallback<Integer>() {
            @Override
            public void onResult(final Integer result) {
                // Types 1, 2 and 3 get the delete action and the edit button. For any other result
                // neither is added, and editNotice keeps its layout visibility.
                if (result == 1 || result == 2 || result == 3) {
                    title.setRightText("删除", 13, ContextCompat.getColor(GroupNoticeDetailActivity.this,R.color.color_101010));
                    title.setOnRightClickListener(new MTitle.OnRightClickListener() {
                        @Override
                        public void onRightClick() {
                            new AlertDialog.Builder(GroupNoticeDetailActivity.this)
                                    .setTitle("提示")
                                    .setMessage("您确定删除吗？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            deleteNotice();
                                            dialogInterface.dismiss();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).show();
                        }
                    });
                    editNotice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen counts. Its data must carry "noticeId",
        // which may differ from the old id.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10020) {
                noticeId = data.getStringExtra("noticeId");
                loadDetail(1);
            }
        }
    }
    /**
     * 0 第一次
     * 1 编辑后返回
     * @param type
     */
    private void loadDetail(final int type) {
        // Sends the notice id, the session token and the user's number as form parameters.
        OkGo.<Result<GroupNoticeDetailBean>>post(ServerConfig.apiUrl("notice/detail"))
                .params("id", noticeId)
                .params("token",spUtil.getToken())
                .params("userId",spUtil.getUserInfo().getUserVo().getKrtNo() + "")
                .execute(new MCallBack<Result<GroupNoticeDetailBean>>(this) {
                    @Override
                    public void onSuccess(Response<Result<GroupNoticeDetailBean>> response) {
                        Result<GroupNoticeDetailBean> data = response.body();
                        if (data.isSuccess()) {
                            notice = data.data;
                            showNotice();
                            // Only the first load (type 0) checks permission, so a reload after
                            // editing does not set up the right action a second time.
                            if (type == 0) checkPermission();
                        } else {
                            // On failure the server's message is shown and the current notice
                            // stays on screen.
                            ToastUtil.showToast(GroupNoticeDetailActivity.this, data.msg);
                        }
                    }
                });
    }
    /**
     * 展示公告详情
     */
    private void showNotice() {
        if (notice != null) {
            if (!TextUtils.isEmpty(notice.getPic())) {
                img.setVisibility(View.VISIBLE);
                // A picture is loaded only when a URL is present. Otherwise the image is hidden.
                ImageLoadUtil.loadImage(this, notice.getPic(), img);
            } else {
                img.setImageDrawable(null);
                img.setVisibility(View.GONE);
            }
            noticeTitle.setText(notice.getTitle());
            // Author name and publish time are joined with two spaces.
            nameandtime.setText(notice.getFbName() + "  " + notice.getFbTime());
            readCount.setText(notice.getReadNum() + "人阅读");
            content.setText(notice.getContents());
        }
    }
    /**
     * 删除公告
     */
    private void deleteNotice() {
        // Needs only the notice id and token. The screen closes only on success; on failure it
        // shows the server message and stays open.
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("notice/delete"))
                .params("id", noticeId)
                .params("token",spUtil.getToken())
                .execute(new MCallBack<Result<Object>>(this) {
                    @Override
                    public void onSuccess(final Response<Result<Object>> response) {
                        Result<Object> data = response.body();
                        if (data.isSuccess()) {
                            //发送广播
                            LocalBroadcastManager.getInstance(GroupNoticeDetailActivity.this).
                                    sendBroadcast(new Intent("action.releasenotice"));
                            finish();
                        } else {
                            ToastUtil.showToast(GroupNoticeDetailActivity.this, data.msg);
                        }
                    }
                });
    }
}
