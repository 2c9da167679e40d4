/*
 * Collects a holder's name, ID number, phone number and bank card number, checks each in turn, and
 * posts them with the stored token to the ticket/bindBankNext endpoint. The generated view binding
 * fills the four text fields and sends submit taps to onClick. On a successful reply the card info
 * screen is opened; otherwise the server's message is shown as a toast.
 */
package krt.wid.tour_gz.activity.yearcard.ja_yearcard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.CommonUtils;
import unnamed.IdCardValidator;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class JA_BankInfoActivity extends BaseActivity {
    @BindView(R.id.name)
    EditText nameEt;
    @BindView(R.id.idcard)
    EditText idCardEt;
    @BindView(R.id.bank)
    EditText bankEt;
    @BindView(R.id.phone)
    EditText phoneEt;

    @Override
    public void initView() {
        new TitleManager(this)
                .addText("年卡购买");
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.submit)
    @Override
    public void onClick(View view) {
        // The checks run in a fixed order and stop at the first failure, so each tap shows at most
        // one toast. No request is sent until all four checks pass.
        if (TextUtils.isEmpty(nameEt.getText().toString())) {
            ToastUtil.showToast(this, "请输入正确的姓名!");
            return;
        }
        // The validator returns an empty string for a valid ID number
        if (TextUtils.isEmpty(idCardEt.getText().toString())
                || !TextUtils.isEmpty(IdCardValidator.validate(idCardEt.getText().toString()))) {
            ToastUtil.showToast(this, "请输入正确的身份证号");
            return;
        }
        // The phone number is tested for emptiness first, so the format check only sees non-empty
        // text.
        if (TextUtils.isEmpty(phoneEt.getText().toString())
                || !CommonUtils.isValidPhoneNumber(phoneEt.getText().toString())) {
            ToastUtil.showToast(this, "请输入正确的手机号码");
            return;
        }
        // The bank number is only tested for emptiness here; no format check is applied to it.
        if (TextUtils.isEmpty(bankEt.getText().toString())) {
            ToastUtil.showToast(this, "请输入正确的银行卡号");
            return;
        }
        // Each field's text is read again when the request is built, so the values sent are the
        // ones just validated. The token comes from the inherited spUtil.
        PostRequest request = OkGo.post(ServerConfig.apiUrl("ticket/bindBankNext"))
                .params("token",spUtil.getToken())
                .params("bankno", bankEt.getText().toString())
                .params("linkname",nameEt.getText().toString())
                .params("linktel",phoneEt.getText().toString())
                .params("idcard",idCardEt.getText().toString());
        request.execute(new MCallBack<Result<Object>>(this) {
            @Override
            public void onSuccess(Response<Result<Object>> response) {
                Result result = response.body();
                // This screen is not finished on success, so going back from the card info screen
                // returns to the filled-in form.
                if (result.isSuccess()) {
                    startActivity(new Intent(JA_BankInfoActivity.this,JA_CardInfoActivity.class));
                } else {
                    ToastUtil.showToast(JA_BankInfoActivity.this, result.msg);
                }
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ja_bank_info;
    }

    private String cachedText;
    private String cachedLabel;
}
