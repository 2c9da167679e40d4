/*
 * Payment-method screen for an order passed in as the "orderId" extra. Once the user is logged in,
 * a tap on the ali or wx button records payType 1 or 2 and posts queryPayType for that order. The
 * PayInfo from a successful reply goes to launchWxPay, which turns it into a WeChat PayReq and
 * sends it through the WeChat SDK.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.PayInfo;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class YCardPackageBuyActivity extends BaseActivity {
    /**
     * Set once from the launching intent in initView; it is null if the extra is absent.
     */
    private String orderId;
    /**
     * Set by onClick just before requestPayInfo reads it: 1 for ali, 2 for wx.
     */
    private int payType;
    private String reserved;

    @Override
    public int bindLayout() {
        return R.layout.activity_ycardpackage_buy;
    }

    @Override
    public void initView() {
        new TitleManager(this).addText("支付方式");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void loadData() {
    }

    @Override
    @OnClick({R.id.wx, R.id.ali})
    public void onClick(View v) {
        // A logged-out user goes to LoginActivity, and no payment request is made.
        if (!spUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.ali:
                payType = 1;
                requestPayInfo(orderId);
                return;
            case R.id.wx:
                payType = 2;
                requestPayInfo(orderId);
                return;
            default:
                return;
        }
    }

    private void requestPayInfo(String orderId) {

        // payType is sent as text, so 2 becomes "2". The type is fixed at "2", and user is sent
        // empty.
        OkGo.<Result<PayInfo>>post(ServerConfig.apiUrl("queryPayType"))
                .params("token", spUtil.getToken())
                .params("orderCode", orderId)
                .params("payType", payType + "")
                .params("type", "2")
                .params("user", "")
                .execute(new MCallBack<Result<PayInfo>>(this) {
                    @Override
                    public void onSuccess(Response<Result<PayInfo>> response) {
                        Result result = response.body();
                        if (result.isSuccess()) {
                            PayInfo payInfo = (PayInfo) result.data;

                            launchWxPay(payInfo);
                        } else {
                            ToastUtil.showToast(YCardPackageBuyActivity.this, result.msg);
                        }
                    }
                });
    }

    //端拉取微信支付
    private void launchWxPay(PayInfo payInfo) {
        // Creates a WeChat API instance and registers the app on every call before sending the
        // request.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");

        // Each PayReq field is copied unchanged from the server's PayInfo, with packageValue taken
        // from getPackageX.
        PayReq request = new PayReq();
        request.appId = payInfo.getAppid();
        request.partnerId = payInfo.getPartnerid();
        request.prepayId = payInfo.getPrepayid();
        request.packageValue = payInfo.getPackageX();
        request.nonceStr = payInfo.getNoncestr();
        request.timeStamp = payInfo.getTimestamp();
        request.sign = payInfo.getSign();
        msgApi.sendReq(request);
    }

}
