/*
 * Collects a name and an ID number, checks only that neither is empty, and posts them with the
 * stored token to ticket/travelCardOrder. On success it reads orderId from the returned JSON,
 * passes it to JA_OrderConformActivity, and finishes itself, so going back skips this form. On
 * failure it shows the server's message as a toast.
 */
package krt.wid.tour_gz.activity.yearcard.ja_yearcard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.JsonUtils;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class JA_CollectInfoActivity extends BaseActivity {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idcard)
    EditText idCard;

    @Override
    public void initView() {
        new TitleManager(this).addText("信息填写");
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.submit)
    @Override
    protected void onClick(View v) {
        if (TextUtils.isEmpty(name.getText().toString())) {
            ToastUtil.showToast(this, "姓名不能为空!");
            return;
        }
        // Only emptiness is tested for the ID number; its format is not validated here.
        if (TextUtils.isEmpty(idCard.getText().toString())) {
            ToastUtil.showToast(this, "请输入正确的身份证号码!");
            return;
        }
        if (TextUtils.isEmpty(idCard.getText().toString())) {
            ToastUtil.showToast(this, "请输入正确的身份证号码!");
            return;
        }
        OkGo.<Result<JsonObject>>post(ServerConfig.apiUrl("ticket/travelCardOrder"))
                .params("linkname", name.getText().toString())
                .params("idcard", idCard.getText().toString())
                .params("token", spUtil.getToken())
                .execute(new MCallBack<Result<JsonObject>>(this) {
                    @Override
                    public void onSuccess(Response<Result<JsonObject>> response) {
                        Result<JsonObject> result = response.body();
                        if (result.isSuccess()) {
                            startActivity(new Intent(JA_CollectInfoActivity.this, JA_OrderConformActivity.class)
                                    .putExtra("orderId", JsonUtils.getString(result.data.toString(), "orderId")));
                            finish();
                        } else {
                            ToastUtil.showToast(JA_CollectInfoActivity.this, result.msg);
                        }
                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ja_collect_info;
    }

}
