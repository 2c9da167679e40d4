/*
 * Collects a name and an ID card number, asks the server to check them for one goods item, and on
 * success hands a filled TrainYcardBean to the caller's listener. The constructor stores goodsId,
 * gsp and the listener. onCreate sets the layout and binds the two text fields and both buttons,
 * and clicks on either button land in onClick. The confirm path validates locally first and then
 * posts to checkCardInfo. Only a successful response builds the bean and closes the dialog; a
 * failed one leaves it open with the server's message shown.
 */
package krt.wid.tour_gz.view.yearcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.directtrain.TrainYcardBean;

import unnamed.AppPreferences;
import unnamed.IdCardValidator;
import unnamed.JsonUtils;
import android.support.annotation.NonNull;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class AddYearCardDialog extends Dialog {
    private Context context;
    @BindView(R.id.name)
    TextInputEditText name;
    @BindView(R.id.idcard)
    TextInputEditText idcard;
    private OnCardAddedListener listener;
    private String goodsId;
    private String gsp;

    public AddYearCardDialog(@NonNull Context context, String goodsId, String gsp, OnCardAddedListener listener) {
        super(context);
        this.context = context;
        this.goodsId = goodsId;
        this.gsp = gsp;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks up the name, idcard,
        // conform and cancel views in the dialog window and fails if any of them is absent.
        setContentView(R.layout.dialog_add_year_card);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.conform, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.conform:
                ((BaseActivity) context).hideInput();
                if (TextUtils.isEmpty(name.getText().toString())) {
                    ToastUtil.showToast(context, "请输入姓名!");
                    return;
                }
                // An empty number is rejected, and so is any number for which the validator
                // returns a non-empty message; an empty return counts as valid.
                if (TextUtils.isEmpty(idcard.getText().toString()) || !TextUtils.isEmpty(IdCardValidator.validate(idcard.getText().toString()))) {
                    ToastUtil.showToast(context, "请输入有效的身份证号！");
                    return;
                }
                // Token, both entered values, gsp and goodsId are posted as form fields, and the
                // request runs asynchronously, so the dialog stays open until the response
                // arrives.
                OkGo.<Result<Object>>post(ServerConfig.apiUrl("checkCardInfo"))
                        .params("token", new AppPreferences(context).getToken(), new boolean[0])
                        .params("name", name.getText().toString(), new boolean[0])
                        .params("idcard", idcard.getText().toString(), new boolean[0])
                        .params("gsp", gsp, new boolean[0])
                        .params("goodsId", goodsId, new boolean[0])
                        .execute(new MCallBack<Result<Object>>(((Activity) context)) {
                            @Override
                            public void onSuccess(Response<Result<Object>> response) {
                                Result result = response.body();
                                if (result.isSuccess()) {
                                    // The response data is turned back into JSON so the isZtc
                                    // value can be read by key and stored as the bean's flag.
                                    String isZtc = JsonUtils.getString(JsonUtils.toJson(result.data), "isZtc");
                                    TrainYcardBean ycardBean = new TrainYcardBean();
                                    // The fields are read again when the response arrives, so the
                                    // bean holds the text present at that moment; the ID number
                                    // fills both the receiver and card fields.
                                    ycardBean.setReceiverName(name.getText().toString());
                                    ycardBean.setReceiverIdCard(idcard.getText().toString());
                                    ycardBean.setIdcard(idcard.getText().toString());
                                    ycardBean.setCheckstate(1);
                                    ycardBean.setFlag(isZtc);
                                    // The listener gets the bean before the dialog closes; it is
                                    // called without a null check, so the constructor must receive
                                    // one.
                                    listener.onCardAdded(ycardBean);
                                    dismiss();
                                } else {
                                    // On a failed check the server's message is shown and the
                                    // dialog stays open for correction.
                                    ToastUtil.showToast(context, response.body().msg);
                                }
                            }
                        });
                break;
            case R.id.cancel:
                ((BaseActivity) context).hideInput();
                dismiss();
                break;
        }
    }


    /**
     * Implemented by the caller to receive the checked card, once for each successful check.
     */
    public interface OnCardAddedListener {
        void onCardAdded(TrainYcardBean ycardBean);
    }
}
