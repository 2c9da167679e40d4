/*
 * Card purchase page: it loads a web page into MyWebView and handles clicks on five buttons. A
 * user who is not logged in is sent to LoginActivity; otherwise each id opens its own screen or
 * starts a phone call. createOrder and requestPay chain two server calls: the new order's orderId
 * is sent to queryPayType, and the returned PayInfo becomes a PayReq for the WeChat SDK. A failed
 * step shows the server's msg in a toast.
 */
package krt.wid.tour_gz.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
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
import krt.wid.tour_gz.activity.yearcard.YCardDActivationActivity;
import krt.wid.tour_gz.activity.yearcard.YCouponShopActivity;
import krt.wid.tour_gz.activity.yearcard.ja_yearcard.JA_CollectInfoActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.PayInfo;
import krt.wid.tour_gz.view.MyWebView;

import unnamed.CommonUtils;
import unnamed.JsonUtils;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import com.jaeger.library.StatusBarUtil;

public class YBuyActivity extends BaseActivity {

    @Override
    public void loadData() {
    }

    @BindView(R.id.web)
    MyWebView mWebView;



    @Override
    public void initView() {
        mWebView.loadPage(ServerConfig.local("https://www.tourcard.example/tour-jian-wechat/app/ticket/travelAppCardmsg"));

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }


    @Override
    @OnClick({R.id.buy, R.id.qbbuy, R.id.tv_buy, R.id.tv_buyinfo, R.id.tv_kf})
    public void onClick(View v) {
        // The login check comes before the switch, so every bound id, including the notice page
        // and the phone call, needs a logged-in user.
        if (!spUtil.isLogin()) {

            startActivity( new Intent(YBuyActivity.this,LoginActivity.class));


        } else {

            switch (v.getId()) {
                case R.id.buy:
                    startActivity( new Intent(YBuyActivity.this,YCardDActivationActivity.class));
                    break;
                case R.id.qbbuy:
                    startActivity( new Intent(YBuyActivity.this,YCouponShopActivity.class));
                    break;
                case R.id.tv_buy:
                    startActivity( new Intent(YBuyActivity.this,JA_CollectInfoActivity.class));
                    break;

                case R.id.tv_buyinfo:
                    // Only title and url are passed, so WebViewActivity uses its defaults for the
                    // other extras.
                    startActivity( new Intent(YBuyActivity.this,WebViewActivity.class)
                            .putExtra("title","购卡须知")
                            .putExtra("url","https://www.tourcard.example/tour-jian-wechat/admin/ticket/buyNotice"));
                    break;


                case R.id.tv_kf:

                   CommonUtils.callPhoneWithPermission(this, "07970000000");
                    break;

            }

        }

    }

    /**
     * Posts the user token to insertTravelCardOrder. Because result.data is typed Object, it is
     * serialised back to JSON to read "orderId", which is then passed to requestPay.
     */
    private void createOrder(){
        OkGo.<Result<Object>> post(ServerConfig.apiUrl("insertTravelCardOrder"))
                .params("token", spUtil.getToken())
                .execute(new MCallBack<Result<Object>>(this) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {

                        Result<Object> result = response.body();
                        if (result.isSuccess()) {

                            String orderCode = JsonUtils.getString(JsonUtils.toJson(result.data), "orderId");
                            requestPay(orderCode);

                        } else {

                            ToastUtil.showToast(YBuyActivity.this, result.msg);
                        }

                    }
                });
    }
    /**
     * Sent with the pay request as a decimal string; for example, 0 becomes "0".
     */
    private int payType;
    /**
     * Posts the order code, payType, token, type "1" and an empty user to queryPayType. A
     * successful reply's PayInfo goes straight to sendWeChatPay.
     */
    private void requestPay(String orderCode){
        OkGo.<Result<PayInfo>> post(ServerConfig.apiUrl("queryPayType"))
                .params("orderCode", orderCode)
                .params("payType", payType + "")
                .params("token", spUtil.getToken())
                .params("type","1")
                .params("user","")
                .execute(new MCallBack<Result<PayInfo>>(this) {
                    @Override
                    public void onSuccess(Response<Result<PayInfo>> response) {


                        Result<PayInfo> result = response.body();
                        if (result.isSuccess()) {

                            PayInfo payInfo= result.data;
                            sendWeChatPay(payInfo);
                        } else {

                            ToastUtil.showToast(YBuyActivity.this, result.msg);
                        }

                    }
                });

    }

    /**
     * Copies each PayInfo field into a PayReq and sends it through the SDK. sendReq only
     * dispatches the request; nothing here waits for the payment result.
     */
    private void sendWeChatPay(PayInfo payInfo){
        IWXAPI msgApi = WXAPIFactory.createWXAPI(YBuyActivity.this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = payInfo.getAppid();
        request.partnerId = payInfo.getPartnerid();
        request.prepayId = payInfo.getPrepayid();
        // The SDK's packageValue comes from PayInfo's getPackageX.
        request.packageValue = payInfo.getPackageX();
        request.nonceStr = payInfo.getNoncestr();
        request.timeStamp = payInfo.getTimestamp();
        request.sign = payInfo.getSign();
        msgApi.sendReq(request);


    }

    @Override
    public int bindLayout() {
        return R.layout.activity_y_buy;
    }


}
