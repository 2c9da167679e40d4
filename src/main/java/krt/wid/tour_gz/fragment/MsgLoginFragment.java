/*
 * Requests an SMS verification code for the entered phone number and locks the send button for 60
 * seconds. onClick validates the number, starts a CountDownTimer that rewrites the button text
 * each second and re-enables the button at the end, then posts the phone to the SMS endpoint and
 * shows a toast with the outcome. The timer is held in a field so it can be cancelled when the
 * view or the fragment is destroyed.
 */
package krt.wid.tour_gz.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;

import unnamed.CommonUtils;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class MsgLoginFragment extends BaseFragment {

    @BindView(R.id.phone)
    TextView phoneTv;
    @BindView(R.id.yzm_btn)
    TextView yzmBtn;

    private CountDownTimer countDownTimer;

    @OnClick(R.id.yzm_btn)
    void onClick() {
        final String phone = phoneTv.getText().toString();

        // Rejects empty input, input shorter than 11 characters, or a number that
        // CommonUtils.isValidPhoneNumber refuses. In each of these cases nothing is sent and no
        // timer starts.
        if (TextUtils.isEmpty(phone) || phone.length() < 11 || !CommonUtils.isValidPhoneNumber(phone)) {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // The timer runs for 60000 ms with 1000 ms ticks. At 42500 ms remaining the label starts
        // with 42, because integer division truncates. The button stays disabled from the first
        // tick until onFinish.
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

        OkGo.<Result<Object>>post(ServerConfig.smsUrl("sendYzm"))
                .params("code", "sms001")
                .params("tmpl", "smsTpl:YOUR_SMS_TEMPLATE_ID")
                .params("phone", phone)
                .execute(new MCallBack<Result<Object>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        // A failed result shows the server's msg text instead of the success
                        // toast.
                        Result result = response.body();
                        if (result.isSuccess())
                            ToastUtil.showToast(mContext, "发送成功!");
                        else
                            ToastUtil.showToast(mContext, result.msg);
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where no code was ever requested. Cancelling stops onTick
        // from touching yzmBtn after the view is gone.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_msg_login;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void loadData() {

    }
}
