/*
 * Registers a new account from a phone number, an SMS verification code and a password. Taps on
 * the bound views all go through onClick: the code button checks the phone, starts a 60-second
 * countdown on itself and posts a code request. The eye toggles password visibility, and the
 * register button checks phone, code, password and the terms box in that order before posting the
 * registration. On success the returned user data is saved, an "action.login" local broadcast goes
 * out and the screen returns to MainActivity. The countdown is kept in a field so onDestroy can
 * cancel it.
 */
package krt.wid.tour_gz.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.MainActivity;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.CommonUtils;
import unnamed.JsonUtils;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.phone)
    EditText phoneEt;
    @BindView(R.id.yzm_btn)
    TextView yzmBtn;
    @BindView(R.id.yzm)
    EditText yzmEt;
    @BindView(R.id.agree)
    CheckBox mCheckBox;
    /**
     * Terms page address read from the "agreeurl" extra; null when the extra is absent, and passed
     * on unchanged to the web view.
     */
    private String agreeUrl;

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        new TitleManager(this).addText("注册", R.color.color_333333);
        agreeUrl = getIntent().getStringExtra("agreeurl");

    }

    @OnClick({R.id.yzm_btn, R.id.eye, R.id.register, R.id.agree_tv_reg_xzy})
    @Override
    public void onClick(View v) {
        // The phone text is read once before the switch, so every branch sees the same value,
        // including branches that ignore it.
        String phone = phoneEt.getText().toString();
        switch (v.getId()) {
            case R.id.agree_tv_reg_xzy:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", agreeUrl).putExtra("title", "会员服务条款"));
                break;
            case R.id.yzm_btn:
                // A phone passes only if it is non-empty, at least 11 characters long and accepted
                // by CommonUtils.isValidPhoneNumber; for example, a 10-digit entry fails the
                // length test, shows the toast and sends nothing.
                if (!TextUtils.isEmpty(phone) && phone.length() >= 11 && CommonUtils.isValidPhoneNumber(phone)) {
                    // 60,000 ms in 1,000 ms steps: with 59,000 ms left the label starts with 59.
                    // The timer starts before the request, so the countdown runs whatever the
                    // server answers.
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            yzmBtn.setText(millisUntilFinished / 1000 + "秒后重新发送");
                            // Disabling on every tick keeps the button off until onFinish restores
                            // its label and enables it.
                            yzmBtn.setEnabled(false);
                        }

                        @Override
                        public void onFinish() {
                            yzmBtn.setText("获取验证码");
                            yzmBtn.setEnabled(true);
                        }
                    }.start();
                    sendVerifyCode(phone);
                } else {
                    Toast.makeText(RegisterActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.eye:
                // The eye's selected state records whether the password is currently shown;
                // unselected means it is masked, so this tap reveals it.
                if (!v.isSelected()) {
                    v.setSelected(true);
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the caret back at the end of the text after the transformation changes.
                    password.setSelection(password.getText().toString().length());
                } else {
                    v.setSelected(false);
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    password.setSelection(password.getText().toString().length());
                }
                break;
            case R.id.register:
                // Same phone rule as the code button; checks stop at the first failure, so each
                // tap shows at most one toast.
                if (TextUtils.isEmpty(phone) || phone.length() < 11 || !CommonUtils.isValidPhoneNumber(phone)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(yzmEt.getText().toString())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password.getText().toString())) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Registration also needs the terms box ticked, after the three text fields have
                // passed.
                if (!mCheckBox.isChecked()) {
                    Toast.makeText(this, "请勾选同意旅游条款", Toast.LENGTH_SHORT).show();
                    return;
                }
                register(phone);
                break;
        }
    }

    /**
     * Null until the first valid code request; each later valid tap replaces it with a new timer.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers screens where no code was requested; cancelling stops ticks from
        // touching yzmBtn after the activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Posts to the "sendYzm" SMS endpoint with fixed code and template parameters plus the phone;
     * the outcome is reported only by a toast.
     */
    private void sendVerifyCode(final String phone) {
        OkGo.<Result<Object>>post(ServerConfig.smsUrl("sendYzm"))
                .params("code", "sms001")
                .params("tmpl", "smsTpl:SMS_TEMPLATE_ID_PLACEHOLDER")
                .params("phone", phone)
                .execute(new MCallBack<Result<Object>>(this) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            ToastUtil.showToast(RegisterActivity.this, "发送成功!");
                        } else {
                            // On failure the server's own message is shown.
                            ToastUtil.showToast(RegisterActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * Posts to the "regist" user endpoint; password and code are read from their fields at send
     * time, after onClick has checked them.
     */
    private void register(String phone) {
        OkGo.<Result<Object>>post(ServerConfig.userUrl("regist"))
                .params("phone", phone)
                .params("password", password.getText().toString())
                .params("yzm", yzmEt.getText().toString())
                .execute(new MCallBack<Result<Object>>(this) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            ToastUtil.showToast(RegisterActivity.this, "注册成功");
                            // result.data is turned into JSON and stored through the inherited
                            // spUtil before anything else reacts to the login.
                            spUtil.saveUser(JsonUtils.toJson(result.data));
                            // Receivers registered in this process for "action.login" learn of the
                            // new login before this screen navigates away.
                            LocalBroadcastManager.getInstance(RegisterActivity.this).sendBroadcast(new Intent("action.login"));
                            backtoActivity(new Intent(RegisterActivity.this, MainActivity.class));
                        } else {
                            ToastUtil.showToast(RegisterActivity.this, result.msg);
                        }
                    }
                });

    }
}
