/*
 * Activation screen for a year card by activation code, with no order involved. The user enters
 * name, ID number and code and picks a card type. Pressing ok_layout sends a user who is not
 * logged in to LoginActivity; otherwise it validates the input and posts it with the token to
 * updateCardBooking as type "2". Success toasts and closes the screen, and a failed result shows
 * the server message. initView preselects the first card-type button, and img_back closes.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.base.BaseActivity;

import unnamed.IdCardValidator;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import com.jaeger.library.StatusBarUtil;

public class YCardDActivationActivity extends BaseActivity {
    @BindView(R.id.edt_Name)
    EditText edtName;//用户名
    @BindView(R.id.edt_jhm)
    EditText edtJhm;//激活码
    @BindView(R.id.edt_IDCard)
    EditText edtIDCard;//身份证
    @BindView(R.id.rbt1)
    RadioButton rbt1;
    @BindView(R.id.rbt2)
    RadioButton rbt2;

    @Override
    public void initView() {
        rbt1.setChecked(true);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void setStatusBar() {
        // Status bar alpha 0 makes it fully transparent, and null means no view is pushed down to
        // clear it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ycardunactivation;
    }

    @Override
    @OnClick({R.id.img_back, R.id.ok_layout})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
              finish();
                break;
            case R.id.ok_layout:
                // Not logged in: opens login and returns, leaving this screen and its input in
                // place.
                if(!spUtil.isLogin()){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                String linkname = edtName.getText().toString();
                String idcard = edtIDCard.getText().toString();
                String sn = edtJhm.getText().toString();
                // Checks run in this order: name and ID, then activation code, then ID format, and
                // only the first failure is shown. Only exactly empty text counts as missing.
                if("".equals(linkname) || "".equals(idcard)){
                    ToastUtil.showToast(YCardDActivationActivity.this,"姓名或身份证号码不能为空！");
                    return;
                }
                if("".equals(sn)){
                    ToastUtil.showToast(YCardDActivationActivity.this,"激活码不能为空！");
                    return;
                }
                // Only these two IdCardValidator messages block the request. Any other result string
                // lets it proceed.
                if(IdCardValidator.validate(idcard).equals("身份证长度必须为15或者18位！")){
                    ToastUtil.showToast(YCardDActivationActivity.this,"身份证长度必须为15或者18位！");
                    return;
                }else if(IdCardValidator.validate(idcard).equals("身份证日期验证无效！")){
                    ToastUtil.showToast(YCardDActivationActivity.this,"身份证日期验证无效！");
                    return;
                }
                // Chosen only after validation passes; the first radio button gives "01", anything
                // else "02".
                String cardtype = (rbt1.isChecked()) ? "01" : "02";//id为1选中
                // Unlike the order flow, type is "2", orderId is empty and the activation code
                // travels as sn; no appType is sent.
                OkGo.<Result<Object>>post(ServerConfig.apiUrl("updateCardBooking"))
                        .params("token", spUtil.getToken())
                        .params("type",   "2")
                        .params("user",   "")
                        .params("orderId",   "")
                        .params("sn",   sn)
                        .params("linkname",   linkname)
                        .params("idcard",   idcard)
                        .params("cardtype",   cardtype)
                        .execute(new MCallBack<Result<Object>>(YCardDActivationActivity.this) {
                            @Override
                            public void onSuccess(Response<Result<Object>> response) {
                                Result<Object>result = response.body();
                                if(result.isSuccess()){
                                    ToastUtil.showToast(YCardDActivationActivity.this,"激活成功");
                                    finish();
                                }else{
                                    ToastUtil.showToast(YCardDActivationActivity.this,result.msg);
                                }
                            }
                        });

                break;
        }
    }


}
