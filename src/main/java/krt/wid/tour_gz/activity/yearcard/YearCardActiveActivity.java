/*
 * Collects a name, an ID card number and a card type, and posts them to updateCardBooking to
 * activate a card. An orderId extra ties the activation to an order; without it, the user must
 * type an activation code, and that field is shown only in this case. The confirm button hides the
 * keyboard and runs submitActivation, which validates the input before sending. On success the
 * activity returns RESULT_OK and closes.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;

import unnamed.IdCardValidator;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import com.jaeger.library.StatusBarUtil;

public class YearCardActiveActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
    @BindView(R.id.jhm)
    EditText jhmEt;
    @BindView(R.id.name)
    EditText nameEt;
    @BindView(R.id.idcard)
    EditText idcardEt;
    @BindView(R.id.radiogroup)
    RadioGroup rg;
    /**
     * Set from the orderId extra in initView; an empty or null value selects the activation-code
     * path.
     */
    String orderId = "";

    /**
     * 0 when the china button is checked and 1 for any other button; it stays at the default 0
     * until the selection changes.
     */
    int cardType;

    @Override
    public int bindLayout() {
        return R.layout.activity_year_card_active;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        orderId = getIntent().getStringExtra("orderId");
        jhmEt.setVisibility(TextUtils.isEmpty(orderId) ? View.VISIBLE : View.GONE);
        rg.setOnCheckedChangeListener(this);
    }

    @Override
    protected void setStatusBar() {
        // Status bar styling is delegated to StatusBarUtil with these arguments.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void onClick(View v) {
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.china)
            cardType = 0;
        else
            cardType = 1;
    }

    public void submitActivation(){
        final String name=nameEt.getText().toString();
        final String idcard=idcardEt.getText().toString();
        String jhm = jhmEt.getText().toString();
        // Checks run in the order code, name, ID number, and the first failure toasts and stops.
        // The code is required only when there is no orderId.
        if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(jhm)) {
            ToastUtil.showToast(this, "请输入您的激活码！");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入您的姓名！");
            return;
        }
        // the validator returns an empty string for a valid id number
        if (TextUtils.isEmpty(idcard) || !TextUtils.isEmpty(IdCardValidator.validate(idcard))) {
            ToastUtil.showToast(this, "请输入正确的身份证号码！");
            return;
        }
        // type is 2 for an activation code and 1 for an order; cardType 0 maps to "01" and
        // anything else maps to "03".
        PostRequest request = OkGo.<Result<Object>>post(ServerConfig.apiUrl("updateCardBooking"))
                .params("token", spUtil.getToken())
                .params("linkname", name)
                .params("type", TextUtils.isEmpty(orderId) ? 2 : 1)
                .params("idcard", idcard)
                .params("cardtype",cardType == 0 ? "01" : "03");

        // Exactly one identifier goes with the request: sn holding the typed code, or the orderId.
        if (TextUtils.isEmpty(orderId))
            request.params("sn", jhm);
        else
            request.params("orderId", orderId);

        request.execute(new MCallBack<Result<Object>>(this) {
            @Override
            public void onSuccess(Response<Result<Object>> response) {
                Result<Object> result = response.body();
                if (result.isSuccess()){
                    ToastUtil.showToast(YearCardActiveActivity.this, "激活成功!");
                    // RESULT_OK tells the calling screen that activation succeeded.
                    YearCardActiveActivity.this.setResult(Activity.RESULT_OK);
                    YearCardActiveActivity.this.finish();
                }else{
                    ToastUtil.showToast(YearCardActiveActivity.this, result.msg);
                }
            }
        });
    }


    @OnClick(R.id.conform)
    public void conform() {
        hideInput();  //隐藏输入框
        submitActivation();
    }

}
