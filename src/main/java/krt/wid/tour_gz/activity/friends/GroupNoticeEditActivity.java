/*
 * Lets a user write or change a group notice and publish it. initView reads enterType from the
 * intent and, through setupImageView, prefills the fields in edit mode and wires the image picker.
 * The title bar's right button calls submit. submit checks the text, then either calls saveNotice
 * directly or first uploads the picked image and passes its returned URL on. The tag on imgState
 * records whether a new image was picked: "placeholder" means none, and "addpicture" means
 * picturePath holds a local file to upload. After the server accepts the save, a group message is
 * sent, a local broadcast asks the notice list to reload, and the screen closes.
 */
package krt.wid.tour_gz.activity.friends;

import android.Manifest;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.MimeType;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.friends.RichMessageBean;
import krt.wid.util.MTitle;

import unnamed.ImageUploader;
import unnamed.JsonUtils;
import unnamed.ImageLoadUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.PickerImageEngine;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import io.reactivex.functions.Consumer;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * 群公告编辑页
 */
public class GroupNoticeEditActivity extends BaseActivity {

    @BindView(R.id.tilte)
    MTitle tilte;
    @BindView(R.id.noticeTitle)
    EditText noticeTitle;
    @BindView(R.id.noticeContent)
    EditText noticeContent;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.delete)
    FrameLayout delete;
    @BindView(R.id.img_state)
    TextView imgState;

    private int enterType = 0; // 0:新建  1:编辑公告
    private String picturePath = ""; // 新添加的图片位置
    private String pictureUrl = ""; // 编辑时最初的图片网址

    @Override
    public int bindLayout() {
        return R.layout.activity_groupnoticeedit;
    }

    @Override
    public void initView() {
        enterType = getIntent().getIntExtra("enterType", 0);
        setupImageView();
        tilte.setOnRightClickListener(new MTitle.OnRightClickListener() {
            @Override
            public void onRightClick() {
                submit();
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows. Both fields need
     * at least 4 characters: an empty title fails the first check, and a 3-character title fails
     * the second.
     */
    private void submit() {
        if (TextUtils.isEmpty(noticeTitle.getText().toString())) {
            ToastUtil.showToast(this, "公告标题不能为空");
            return;
        }
        if (noticeTitle.getText().toString().length() < 4) {
            ToastUtil.showToast(this, "公告标题字数不足");
            return;
        }
        if (TextUtils.isEmpty(noticeContent.getText().toString())) {
            ToastUtil.showToast(this, "公告正文不能为空");
            return;
        }
        if (noticeContent.getText().toString().length() < 4) {
            ToastUtil.showToast(this, "公告正文字数不足");
            return;
        }
        // The tag decides whether an upload is needed. With no new image, a new notice saves an
        // empty pic. An edit reuses pictureUrl, which the delete button empties to drop the old
        // picture.
        if (imgState.getTag().toString().equals("placeholder")) { // 图片不上传
            saveNotice(enterType == 0 ? "" : pictureUrl);
        } else {
            uploadPicture();
        }
    }

    // 上传图片
    private void uploadPicture() {
        // The uploader takes a list, but it gets only the one picked path, since the picker allows
        // a single selection.
        List<String> paths = new ArrayList<>();
        paths.add(picturePath);
        new ImageUploader().upload(this, spUtil.getToken(),"image", paths, new ImageUploader.UploadCallback() {
            @Override
            public void onUploaded(List<String> result) {
                // Saving waits for the upload callback, and the first returned entry is stored as
                // the picture URL.
                saveNotice(result.get(0));
            }
        });
    }

    // 保存公告
    private void saveNotice(final String picUrl) {

        // id is empty for a new notice and the intent's noticeId for an edit. gid names the group,
        // the user number, nickname and token come from spUtil, and an empty picUrl means no
        // picture.
        OkGo.<Result<JsonObject>>post(ServerConfig.apiUrl("notice/save"))
                .params("id", enterType == 0 ? "" : getIntent().getStringExtra("noticeId"))
                .params("gid", getIntent().getStringExtra("gid"))
                .params("title", noticeTitle.getText().toString())
                .params("contents", noticeContent.getText().toString())
                .params("pic", picUrl)
                .params("userId", "" + spUtil.getUserInfo().getUserVo().getKrtNo())
                .params("userName", spUtil.getUserInfo().getUserVo().getNickname())
                .params("token", spUtil.getToken())
                .execute(new MCallBack<Result<JsonObject>>(this) {
                    @Override
                    public void onSuccess(Response<Result<JsonObject>> response) {
                        Result<JsonObject> result = response.body();
                        if (result.isSuccess()) {
                            // The group message and the list refresh broadcast go out only after
                            // the server accepts the save. The returned data's id serves as the
                            // notice id for the message and for the result.
                            String noticeId = result.data.get("id").getAsString();
                            // The chat message carries the server's id, which ties the group card
                            // to the saved notice.
                            sendRichMessage(noticeId, picUrl);
                            // GroupNoticeListActivity listens for action.releasenotice and reloads
                            // from page 0.
                            LocalBroadcastManager.getInstance(GroupNoticeEditActivity.this)
                                .sendBroadcast(new Intent("action.releasenotice"));
                            // Only an edit hands the notice id back to the caller; a new notice
                            // closes without a result.
                            if (enterType == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("noticeId", noticeId);
                                setResult(RESULT_OK, intent);
                            }
                            finish();
                        } else {
                            ToastUtil.showToast(GroupNoticeEditActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * Resets the image area to the add-picture state. In edit mode it also clears pictureUrl, so a
     * later save sends an empty pic and drops the old picture.
     */
    @OnClick({R.id.delete})
    @Override
    protected void onClick(View view) {
        ImageLoadUtil.loadImage(this, R.mipmap.image_add_nor, img);
        imgState.setTag("placeholder");
        if (enterType == 1) {
            pictureUrl = "";
        }
        imgState.setText("添加图片");
        delete.setVisibility(View.GONE);
    }

    // 设置图片布局
    private void setupImageView() {
        // The tag starts as "placeholder" in both modes, so an existing picture in edit mode is
        // not uploaded again; submit reuses pictureUrl unless a new image is picked.
        imgState.setTag("placeholder");
        if (enterType == 0) {
            imgState.setText("添加图片");
        } else {
            noticeTitle.setText(getIntent().getStringExtra("noticeTitle"));
            noticeContent.setText(getIntent().getStringExtra("noticeContent"));
            pictureUrl = getIntent().getStringExtra("noticePic");
            if (TextUtils.isEmpty(pictureUrl)) {
                imgState.setText("添加图片");
            } else {
                imgState.setText("更改图片");
                delete.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadImage(this, pictureUrl, img);
            }
        }
        // ensure turns each click into one Boolean, which is true only when both storage read and
        // camera are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        // 点击图片时申请权限, 获准后打开图片选择
        RxView.clicks(img)
                .compose(rxPermissions.ensure(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        onPermissionResult((Boolean) value);
                    }

                    public void onPermissionResult(Boolean permit) throws Exception {
                        if (permit) {
                            // Limits the picker to one image and allows camera capture through the
                            // given file provider authority. The request code 105 is matched again
                            // in onActivityResult.
                            Matisse.from(GroupNoticeEditActivity.this)
                                    .choose(MimeType.ofImage())
                                    .countable(true).showSingleMediaType(false).capture(true).originalEnable(false)
                                    .captureStrategy(new CaptureStrategy(true, "krt.wid.tour_ja.fileprovider"))
                                    .maxSelectable(1)
                                    .gridExpectedSize(getResources()
                                            .getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(1)
                                    .imageEngine(new PickerImageEngine())
                                    .forResult(105);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 105 is handled; a cancel leaves the current image
        // and tag unchanged.
        if (resultCode == RESULT_OK
                && requestCode == 105) {
            ImageLoadUtil.loadImage(this, Matisse.obtainPathResult(data).get(0), img);
            delete.setVisibility(View.VISIBLE);
            imgState.setText("更改图片");
            // Setting the "addpicture" tag makes submit upload picturePath instead of reusing
            // pictureUrl.
            imgState.setTag("addpicture");
            picturePath = Matisse.obtainPathResult(data).get(0);
        }
    }

    // 发送群消息
    private void sendRichMessage(String dataId, String imageUrl) {
        // The card is built from the current title, content and saved image URL. Its url field
        // holds a JSON payload of type "notice" and the notice id, not a link.
        RichContentMessage contentMessage = RichContentMessage.obtain(noticeTitle.getText().toString(), noticeContent.getText().toString(), imageUrl);
        RichMessageBean richMessageBean = new RichMessageBean();
        richMessageBean.setType("notice");
        richMessageBean.setDataId(dataId);
        contentMessage.setUrl(JsonUtils.toJson(richMessageBean));
        Message richMessage = Message.obtain(getIntent().getStringExtra("gid"), Conversation.ConversationType.GROUP, contentMessage);
        // The callbacks are empty, so a failed send is not shown to the user and does not undo the
        // save.
        RongIM.getInstance().sendMessage(richMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
