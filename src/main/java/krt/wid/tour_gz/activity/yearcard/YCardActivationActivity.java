/*
 * Activation screen for a year-card order that already exists. initView reads the order id from
 * the "xmid" extra and preselects the first card-type button. Pressing ok_layout sends a user who
 * is not logged in to LoginActivity. Otherwise it checks the name and ID number, then posts them
 * with the order id, card type and token to updateCardBooking as type "1". On success it toasts
 * and closes; otherwise it shows the server message, and img_back just closes the screen.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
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

public class YCardActivationActivity extends BaseActivity {

    @BindView(R.id.edt_Name)
    EditText edtName;//用户名
    @BindView(R.id.edt_IDCard)
    EditText edtIDCard;//身份证
    @BindView(R.id.rbt1)
    RadioButton rbt1;
    @BindView(R.id.rbt2)
    RadioButton rbt2;

    /**
     * Replaced in initView by the "xmid" extra, which may be null; the request maps both null and
     * empty to "".
     */
    private String orderId = "";//订单id
    @Override
    public void initView() {
        orderId = getIntent().getStringExtra("xmid");
        rbt1.setChecked(true);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ycardactivation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and @OnClick handlers through
        // YCardActivationActivity_ViewBinding, which looks the views up in the window's decor
        // view, so binding throws if the layout does not yet contain those ids.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.img_back, R.id.ok_layout})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.ok_layout://激活
                // Not logged in: opens the login screen and returns without finishing, so the user
                // comes back to the filled-in form.
                if(!spUtil.isLogin()){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                String linkname = edtName.getText().toString();
                String idcard = edtIDCard.getText().toString();
                String cardtype = (rbt1.isChecked()) ? "01" : "02";//id为1选中
                // Only an exactly empty string is refused; a name made only of spaces passes this
                // check.
                if("".equals(linkname) || "".equals(idcard)){
                    ToastUtil.showToast(YCardActivationActivity.this,"姓名或身份证号码不能为空！");
                    return;
                }
                // Only these two IdCardValidator messages stop the request. Any other result string
                // lets it go ahead. The checks run in this order, so a bad length is reported
                // before a bad date.
                if(IdCardValidator.validate(idcard).equals("身份证长度必须为15或者18位！")){
                    ToastUtil.showToast(YCardActivationActivity.this,"身份证长度必须为15或者18位！");
                    return;
                }else if(IdCardValidator.validate(idcard).equals("身份证日期验证无效！")){
                    ToastUtil.showToast(YCardActivationActivity.this,"身份证日期验证无效！");
                    return;
                }
                // For this existing-order flow, type is "1", sn and user are sent empty, and
                // orderId carries the Intent value; for example, a missing extra sends orderId="".
                OkGo.<Result<Object>>post(ServerConfig.apiUrl("updateCardBooking"))
                        .params("token", spUtil.getToken())
                        .params("type",   "1")
                        .params("user",   "")
                        .params("orderId",   TextUtils.isEmpty(orderId)?"":orderId)
                        .params("sn",   "")
                        .params("linkname",   linkname)
                        .params("idcard",   idcard)
                        .params("cardtype",   cardtype)
                        .params("appType",   "android")
                        .execute(new MCallBack<Result<Object>>(YCardActivationActivity.this) {
                            @Override
                            public void onSuccess(Response<Result<Object>> response) {
                                Result<Object>result = response.body();
                                if(result.isSuccess()){
                                    ToastUtil.showToast(YCardActivationActivity.this,"激活成功");
                                    finish();
                                }else{
                                    ToastUtil.showToast(YCardActivationActivity.this,result.msg);
                                }
                            }
                        });
                break;
        }
    }


}
