/*
 * Links a WeChat or QQ login to a phone number verified by an SMS code. The int "type" Intent
 * extra, 0 when absent, picks which cached third-party profile in App supplies the id, avatar and
 * nickname. The code button starts a 60-second countdown and requests an SMS, and the bind button
 * posts everything to the server. On success the returned user is saved, an "action.login"
 * broadcast is sent and the user is taken to MainActivity.
 */
package krt.wid.tour_gz.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.MainActivity;
import krt.wid.tour_gz.base.App;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.CommonUtils;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.yzm_btn)
    TextView yzmBtn;
    @BindView(R.id.phone)
    EditText phoneTv;
    @BindView(R.id.et_yzm)
    EditText yzm;
    /**
     * 0 binds the WeChat profile and 1 the QQ profile; with any other value the bind button does
     * nothing after validation.
     */
    private int type;
    private App app;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initView() {
        app = (App) getApplication();
        new TitleManager(this).addText("绑定手机", R.color.color_333333);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    @OnClick({R.id.btn_bd, R.id.yzm_btn})
    public void onClick(View v) {
        String phoneNum = phoneTv.getText().toString();
        // Checked before the switch, so both buttons need a valid-looking phone number; a number
        // shorter than 11 characters is refused before CommonUtils is asked.
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() < 11 || !CommonUtils.isValidPhoneNumber(phoneNum)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.btn_bd:
                // The typed code goes to bindAccount as entered, with no check on this side.
                if (type == 0) {
                    bindAccount(app.getWxInfo().getUnionid(), "wechat_unionid", phoneNum, app.getWxInfo().getHeadimgurl(),
                            app.getWxInfo().getNickname(), yzm.getText().toString());
                } else if (type == 1) {
                    bindAccount(app.getQqInfo().getOpen_id(), "qq_openid", phoneNum, app.getQqInfo().getFigureurl_qq_2(),
                            app.getQqInfo().getNickname(), yzm.getText().toString());
                }

                break;
            case R.id.yzm_btn:
                // The countdown starts before the request is sent and does not depend on its
                // outcome. Each tick shows the whole seconds left by integer division, e.g. 45300
                // ms shows "45秒后重新发送", and keeps the button disabled; onFinish restores the label
                // and enables it.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        yzmBtn.setText(millisUntilFinished / 1000 + "秒后重新发送");
                        yzmBtn.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        yzmBtn.setText("获取验证码");
                        yzmBtn.setEnabled(true);
                    }
                }.start();
                // When the server reports failure, its result.msg is shown; MCallBack is given
                // this activity as its context.
                OkGo.<Result<Object>>post(ServerConfig.smsUrl("sendYzm"))
                        .params("code", "sms001")
                        .params("tmpl", "smsTpl:YOUR_SMS_TEMPLATE_ID")
                        .params("phone", phoneNum)
                        .execute(new MCallBack<Result<Object>>(this) {
                            @Override
                            public void onSuccess(Response<Result<Object>> response) {
                                Result<Object> result = response.body();
                                if (result.isSuccess()) {
                                    ToastUtil.showToast(BindPhoneActivity.this, "发送成功!");
                                } else {
                                    ToastUtil.showToast(BindPhoneActivity.this, result.msg);
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Sends the third-party id under the given type key together with phone, avatar, nickname and
     * code; the type parameter here is the server's key string and hides the int field of the same
     * name.
     */
    private void bindAccount(String openid, String type, String phone, String photo, String username, String yzm) {
        OkGo.<Result<JsonObject>>post(ServerConfig.userUrl("blindOpenId"))
                .params("openid", openid)
                .params("type", type)
                .params("phone", phone)
                .params("photo", photo)
                .params("nickname", username)
                .params("yzm", yzm)
                .execute(new MCallBack<Result<JsonObject>>(this) {
                    @Override
                    public void onSuccess(Response<Result<JsonObject>> response) {
                        Result<JsonObject> result = response.body();
                        if (result.isSuccess()) {
                            ToastUtil.showToast(BindPhoneActivity.this, "绑定成功!");
                            // The user JSON returned in data is stored before the broadcast, so
                            // receivers of "action.login" can read it.
                            spUtil.saveUser(result.data.toString());
                            LocalBroadcastManager.getInstance(BindPhoneActivity.this).sendBroadcast(new Intent("action.login"));
                            backtoActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                        } else {
                            ToastUtil.showToast(BindPhoneActivity.this, result.msg);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching the button of a destroyed activity; only the
        // latest timer is held, so only it is cancelled.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
