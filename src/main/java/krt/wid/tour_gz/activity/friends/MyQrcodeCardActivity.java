/*
 * Shows the signed-in user's QR card: it encodes the user's krtNo, asks the server to build a QR
 * payload from it, and on success fills in the avatar, nickname, signature and a QR bitmap made
 * from the returned data. Control passes initView → loadQrcode → the encoder callback → the
 * createUserQrcode POST → showCard. The card stays empty until both of these asynchronous steps
 * succeed; a server failure only shows its message as a toast. Every user field is read again from
 * spUtil's stored user info at the moment it is needed.
 */
package krt.wid.tour_gz.activity.friends;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;

import unnamed.DataStringEncoder;
import unnamed.ImageLoadUtil;
import unnamed.QrCodeUtils;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class MyQrcodeCardActivity extends BaseActivity {


    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.signature)
    TextView signature;

    @Override
    public void initView() {
        loadQrcode();
    }

    /**
     * Nothing is sent until the encoder calls back, and the server receives the encoded string
     * rather than the raw krtNo, together with type 5 and the stored token.
     */
    private void loadQrcode() {
        DataStringEncoder.encode(this, String.valueOf(spUtil.getUserInfo().getUserVo().getKrtNo()), "krt006",
                new DataStringEncoder.Callback() {
                    @Override
                    public void onEncoded(String encodeStr) {
                        OkGo.<Result<JsonObject>>post(ServerConfig.apiUrl("createUserQrcode"))
                                .params("type", "5")
                                .params("token", spUtil.getToken())
                                .params("datastring", encodeStr)
                                .execute(new JsonCallback<Result<JsonObject>>() {
                                    @Override
                                    public void onSuccess(Response<Result<JsonObject>> response) {
                                        Result<JsonObject> result = response.body();
                                        // The card is filled only when isSuccess is true;
                                        // otherwise the server's msg is toasted and the views keep
                                        // their layout defaults.
                                        if (result.isSuccess()) {
                                            showCard(result.data.toString());
                                        } else {
                                            ToastUtil.showToast(MyQrcodeCardActivity.this, result.msg);
                                        }
                                    }
                                });
                    }
                });
    }

    private void showCard(String qrcodeStr) {
        ImageLoadUtil.loadCircle(this, spUtil.getUserInfo().getUserVo().getProfilePicture(), icon);
        name.setText(spUtil.getUserInfo().getUserVo().getNickname());
        signature.setText(spUtil.getUserInfo().getUserVo().getSignature());
        // The QR content is the JSON text of the returned data object, drawn at 400×400 with a
        // bitmap decoded from the profile picture path as the extra image.
        // BitmapFactory.decodeFile yields null when that path cannot be decoded, and in that case
        // null is what gets passed.
        Bitmap bitmap=QrCodeUtils.createQrCode(qrcodeStr,400, 400, BitmapFactory.decodeFile(spUtil.getUserInfo().getUserVo().getProfilePicture()));
        qrcode.setImageBitmap(bitmap);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_myqrcodecard;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View v) {

    }
}
