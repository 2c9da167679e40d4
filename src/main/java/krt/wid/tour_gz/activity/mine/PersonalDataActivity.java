/*
 * Shows the signed-in user's profile from stored user info, lets the user edit the nickname and
 * signature in a small input dialog and pick a new avatar, then posts all three values to the
 * server. loadUserInfo fills the shared userVo and the views once in initView. The edit dialog and
 * the avatar upload both write into userVo and the matching view. The submit branch of onClick
 * reads the views and userVo to build the update request. On success the edited userVo is wrapped
 * in a new UserInfo with the stored token and saved through spUtil, and an "action.login" local
 * broadcast is sent before the screen closes.
 */
package krt.wid.tour_gz.activity.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.ui.widget.CropImageView;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.UserInfo;
import krt.wid.tour_gz.manager.TitleManager;

import io.reactivex.functions.Consumer;
import unnamed.ImageLoadUtil;
import unnamed.PickerImageEngine;
import unnamed.ImageUploader;
import unnamed.JsonUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

/**
 * 功能描述：个人资料
 */

public class PersonalDataActivity extends BaseActivity {
    @BindView(R.id.img)
    SelectableRoundedImageView img;
    @BindView(R.id.phonenumber)
    TextView phonenumber;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Profile record taken from spUtil in loadUserInfo. It must be set before any click or picker
     * result, because the dialog, the upload callback and submit all dereference it. Edits are
     * made to this object in place, and it is the object saved after a successful submit.
     */
    private UserInfo.UserVOBean userVo;

    @Override
    @OnClick({R.id.close, R.id.nickname, R.id.signature, R.id.submit})
    public void onClick(View v) {
        // Dispatches the four views bound to onClick. Nickname opens the edit dialog with type 1
        // and signature with type 0.
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.nickname:
                showEditDialog(1);
                break;
            case R.id.signature:
                showEditDialog(0);
                break;
            case R.id.submit:
                // The view text is copied into userVo first, so the record saved on success
                // matches the values sent in the request.
                userVo.setNickname(nickname.getText().toString());
                userVo.setSignature(signature.getText().toString());
                // The avatar sent is whatever userVo holds: the stored picture, or the URL set by
                // uploadAvatar if an upload finished before submit.
                OkGo.<Result<String>>post(ServerConfig.userUrl("updateUserInfo"))
                        .params("nickname", nickname.getText().toString())
                        .params("profilePicture", userVo.getProfilePicture())
                        .params("signature", signature.getText().toString())
                        .params("token", spUtil.getToken())
                        .execute(new MCallBack<Result<String>>(this) {
                            @Override
                            public void onSuccess(Response<Result<String>> response) {
                                Result<String> result = response.body();
                                // Only a successful result saves anything through spUtil. A
                                // failure shows the server's message and keeps the screen open for
                                // another try.
                                if (result.isSuccess()) {
                                    // The saved JSON carries only the token and userVo. Other
                                    // fields of the earlier stored UserInfo are not copied into
                                    // this new object.
                                    UserInfo user = new UserInfo();
                                    user.setToken(spUtil.getToken());
                                    user.setUserVo(userVo);
                                    spUtil.saveUser(JsonUtils.toJson(user));
                                    // Sends a local broadcast with action "action.login" so
                                    // receivers registered in this process can pick up the changed
                                    // user data.
                                    LocalBroadcastManager.getInstance(PersonalDataActivity.this).
                                            sendBroadcast(new Intent().setAction("action.login"));
                                    PersonalDataActivity.this.finish();
                                } else {
                                    ToastUtil.showToast(PersonalDataActivity.this, result.msg);
                                }
                            }
                        });
                break;

        }
    }

    /**
     * @param type 0:个性签名 1:昵称
     */
    private void showEditDialog(int type) {
        // Builds a dialog from item_inputdialog for one field. Type 0 edits the signature with 2
        // lines and at most 16 characters. Any other value edits the nickname with 1 line and at
        // most 8 characters. Each is prefilled with the current value from userVo.
        View view = LayoutInflater.from(this).inflate(R.layout.item_inputdialog, null);
        TextView text = view.findViewById(R.id.title);
        EditText et = view.findViewById(R.id.content);
        TextView sure = view.findViewById(R.id.sure);
        TextView cancel = view.findViewById(R.id.cancel);
        if (type == 0) {
            text.setText("请输入您的个性签名");
            setEditTextLimits(et, userVo.getSignature().equals("") ? ""
                    : userVo.getSignature(), 2, 16);
        } else {
            text.setText("请输入您的昵称");
            setEditTextLimits(et, userVo.getNickname().equals("") ? ""
                    : userVo.getNickname(), 1, 8);
        }
        // The dialog is shown before the button listeners are attached. The listeners capture this
        // dialog, et and type, so each dialog instance writes back only its own field.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        // The transparent window background means only the inflated layout's own background is
        // visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and repeats the prompt as a toast.
                // Whitespace-only text is not empty by this check and is accepted.
                if (et.getText().toString().isEmpty()) {
                    if (type == 0) {
                        ToastUtil.showToast(PersonalDataActivity.this, "请输入您的个性签名");
                    } else {
                        ToastUtil.showToast(PersonalDataActivity.this, "请输入您的昵称");
                    }
                } else {
                    // Writes go to both userVo and the visible view. Nothing is sent to the server
                    // until submit.
                    if (type == 0) {
                        userVo.setSignature(et.getText().toString());
                        signature.setText(et.getText().toString());
                    } else {
                        userVo.setNickname(et.getText().toString());
                        nickname.setText(et.getText().toString());
                    }
                    dialog.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Applies the line count, prefill text and a LengthFilter. The filter is installed after
     * setText, so the prefilled value is not cut and the limit applies only to later typing. For
     * example, a stored 20-character signature with length 16 stays 20 characters long, and
     * setSelection(20) is in range because it measures the same text.
     */
    public void setEditTextLimits(EditText et, String text, int lines, int length) {
        et.setMaxLines(lines);
        et.setText(text);
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        et.setSelection(text.length());//设置光标在最后
    }

    @Override
    public void initView() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.addText("修改资料");
        // Fills userVo before any click can happen, since every handler in this class reads it.
        loadUserInfo();
        RxPermissions rxPermissions = new RxPermissions(this);
        // Each tap on the avatar requests storage-read and camera permissions. ensure emits true
        // only when both are granted and false otherwise.
        RxView.clicks(img).compose(rxPermissions.ensure(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Opens the picker for one JPEG, PNG, BMP or WEBP image, with camera
                            // capture and a circular crop, locked to portrait. The result comes
                            // back to onActivityResult under request code 105.
                            Matisse.from(PersonalDataActivity.this)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG,
                                            MimeType.BMP, MimeType.WEBP))
                                    .countable(true)
                                    .capture(true)
                                    .showSingleMediaType(true)
                                    .cropStyle(CropImageView.Style.CIRCLE)
                                    .captureStrategy(
                                            new CaptureStrategy(true, "krt.wid.tour_ja.fileprovider"))
                                    .maxSelectable(1)
                                    .gridExpectedSize(getResources()
                                            .getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(
                                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .imageEngine(new PickerImageEngine())
                                    .forResult(105);
                        } else {
                            Toast.makeText(PersonalDataActivity.this,
                                    "您没有授权该权限，请在设置中打开授权!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


    private void loadUserInfo() {
        // Reads the stored user and shows its picture, phone, nickname and signature. R.mipmap.tx
        // is passed to ImageLoadUtil together with the picture URL.
        userVo = spUtil.getUserInfo().getUserVo();
        ImageLoadUtil.loadNoAnimWithError(this, userVo.getProfilePicture(), R.mipmap.tx, img);
        phonenumber.setText(userVo.getPhone());
        nickname.setText(userVo.getNickname());
        signature.setText(userVo.getSignature());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled. A cancelled pick (not RESULT_OK) leaves the
        // avatar unchanged. With maxSelectable(1), the first path is the chosen image.
        if (requestCode == 105) {
            if (resultCode == RESULT_OK) {
                List<String> imgList = Matisse.obtainPathResult(data);
                uploadAvatar(imgList.get(0));
            }
        }
    }

    /**
     * Uploads the local image with spUtil's token. In onUploaded, the returned URL both replaces
     * the shown avatar and is stored in userVo, so it goes out with the next submit. Nothing here
     * persists it, so leaving without submitting drops the new URL.
     */
    private void uploadAvatar(String imgPath) {
        ImageUploader uploader = new ImageUploader();
        uploader.upload(this, spUtil.getToken(), "image", imgPath, new
                ImageUploader.UploadCallback() {
                    @Override
                    public void onUploaded(String url) {
                        ImageLoadUtil.loadCircle(PersonalDataActivity.this, url, img);
                        userVo.setProfilePicture(url);
                    }
                }, true);
    }


    /**
     * There is nothing to fetch here. All displayed data comes from local storage in initView.
     */
    @Override
    public void loadData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_personaldata;
    }

}
