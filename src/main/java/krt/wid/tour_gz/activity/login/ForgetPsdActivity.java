/*
 * Resets the password for a phone number using an SMS code. The code button checks the number,
 * starts a 60-second countdown on the button and asks the server to send a code. The save button
 * checks phone, code and both password fields, then posts phone, new password and code. On success
 * the returned user is saved and the user goes to MainActivity; on failure the server's message is
 * shown.
 */
package krt.wid.tour_gz.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.CommonUtils;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class ForgetPsdActivity extends BaseActivity {
    @BindView(R.id.phone)
    EditText phoneTv;
    @BindView(R.id.psd)
    EditText psd;
    @BindView(R.id.psd_sec)
    EditText psd_sec;
    @BindView(R.id.yzm)
    EditText yzmEt;
    @BindView(R.id.yzm_btn)
    Button yzmBtn;
    /**
     * Holds the latest countdown so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initView() {
        new TitleManager(this).addText("修改密码",R.color.color_333333);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_forget_psd;
    }

    @Override
    @OnClick({R.id.save_btn, R.id.yzm_btn})
    public void onClick(View v) {
        // Read once for both buttons; unlike BindPhoneActivity, each branch validates it on its
        // own.
        final String phoneNum = phoneTv.getText().toString();
        switch (v.getId()) {
            case R.id.save_btn:
                // Checks run in order, and each failure shows one toast and leaves the switch via
                // break, so only the first problem is reported; e.g. a wrong number with an empty
                // code only mentions the number.
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() < 11 || !CommonUtils.isValidPhoneNumber(phoneNum)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(yzmEt.getText().toString())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(psd.getText().toString()) || TextUtils.isEmpty(psd_sec.getText().toString())) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Compared with String.equals, so the two entries must match exactly, including
                // case and spaces.
                if (!psd.getText().toString().equals(psd_sec.getText().toString())) {
                    Toast.makeText(this, "密码不同", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Only psd is sent; psd_sec serves only the comparison above.
                OkGo.<Result<JsonObject>>post(ServerConfig.userUrl("findPwd"))
                        .params("phone", phoneNum)
                        .params("password", psd.getText().toString())
                        .params("yzm", yzmEt.getText().toString())
                        .execute(new MCallBack<Result<JsonObject>>(this) {
                            @Override
                            public void onSuccess(Response<Result<JsonObject>> response) {
                                Result<JsonObject> result = response.body();
                                if (result.isSuccess()) {
                                    ToastUtil.showToast(ForgetPsdActivity.this, "修改成功");
                                    // The returned user JSON is stored through spUtil.saveUser
                                    // before leaving for MainActivity; unlike BindPhoneActivity,
                                    // no "action.login" broadcast is sent.
                                    spUtil.saveUser(result.data.toString());
                                    backtoActivity(new Intent(ForgetPsdActivity.this, MainActivity.class));
                                } else {
                                    ToastUtil.showToast(ForgetPsdActivity.this, result.msg);
                                }
                            }
                        });
                break;
            case R.id.yzm_btn:
                // Same phone checks as the save branch; a bad number shows a toast and starts
                // neither the countdown nor the request.
                if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() >= 11 && CommonUtils.isValidPhoneNumber(phoneNum)) {
                    // Each tick shows the whole seconds left by integer division, e.g. 45300 ms
                    // shows 45, and keeps the button disabled until onFinish re-enables it with
                    // its original label.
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
                    // The request goes out at once, and the countdown runs on regardless of its
                    // result.
                    OkGo.<Result<Object>>post(ServerConfig.smsUrl("sendYzm"))
                            .params("code", "sms001")
                            .params("tmpl", "smsTpl:YOUR_SMS_TEMPLATE_ID")
                            .params("phone", phoneNum)
                            .execute(new MCallBack<Result<Object>>(this) {
                                @Override
                                public void onSuccess(Response<Result<Object>> response) {
                                    Result<Object> result = response.body();
                                    if (result.isSuccess()) {
                                        ToastUtil.showToast(ForgetPsdActivity.this, "发送成功");
                                    } else {
                                        ToastUtil.showToast(ForgetPsdActivity.this, result.msg);
                                    }
                                }
                            });

                } else {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so no further ticks reach the button after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
