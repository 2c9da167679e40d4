/*
 * Runs a WeChat Pay checkout in steps chained by server callbacks. An order is created, its
 * payment parameters are fetched by order code, and they are sent to the WeChat app as a PayReq.
 * Card orders start from startPayment or startPaymentForOrder, which skips creation when an order
 * code is given; VIP orders start from startVipPayment. The later requests read the token and
 * order type set by the start methods, so a new start call before the chain ends changes what they
 * send.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.bean.PayInfo;

/**
 * One instance carries order state between calls. orderType starts at 1, startVipPayment sets it
 * to 3, and startPaymentForOrder sets it back to 1.
 */
public class WxPayHelper {

    int orderType = 1;
    /**
     * An int field defaults to 0, and queryPayInfo sends that as payType unless the field is set
     * from elsewhere in the package.
     */
    int payType;

    String token;
    String vipCode;

    Activity activity;
    public WxPayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts a card payment with a new order.
     */
    public void startPayment(String token){
        startPaymentForOrder(token,"");
    }
    /**
     * 调起微信支付
     */

    public void startPaymentForOrder(String token,String mOrder) {
        this.token = token;
        this.orderType = 1;
        // An empty or null order code creates a card order first; any other value is used as the
        // code of an existing order.
        if (TextUtils.isEmpty(mOrder)) {
           createCardOrder();
        } else {
           queryPayInfo(mOrder);
        }
    }

    public void startVipPayment(String token,String vipCode){

        this.orderType = 3;
        this.token = token;
        this.vipCode = vipCode;
        createVipOrder();

    }

    private void createCardOrder(){
        OkGo.<Result<JsonObject>>post(ServerConfig.apiUrl("insertTravelCardOrder"))
                .params("token",token)
                .execute(new MCallBack<Result<JsonObject>>(activity) {
                    @Override
                    public void onSuccess(Response<Result<JsonObject>> response) {
                        Result<JsonObject> body = response.body();
                        if (body.isSuccess()){
                            // The order code is the orderId field of the returned JSON object.
                            String orderCode = JsonUtils.getString(body.data.toString(), "orderId");
                            queryPayInfo(orderCode);

                        }else {
                            ToastUtil.showToast(activity, body.msg);
                        }
                    }
                });
    }

    private void createVipOrder(){
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("ibeacon/insertVipOrder"))
                .params("token",token)
                .params("vipCode",vipCode)
                .execute(new MCallBack<Result<Object>>(activity) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> body = response.body();
                        if (body.isSuccess()){
                            // Here the whole data value, as a string, is the order code.
                            String orderCode = body.data.toString();
                            queryPayInfo(orderCode);

                        }else {
                            ToastUtil.showToast(activity, body.msg);
                        }
                    }
                });
    }

    /**
     * type carries orderType: 1 for card orders and 3 for VIP orders. A failure at this step or
     * either earlier step shows the server message and ends the chain.
     */
    private void queryPayInfo(String orderCode){
        OkGo.<Result<PayInfo>>post(ServerConfig.apiUrl("queryPayType"))
                .params("orderCode",orderCode)
                .params("payType",""+payType)
                .params("token",token)
                .params("type",""+orderType)
                .params("user","")
                .execute(new MCallBack<Result<PayInfo>>(activity) {
                    @Override
                    public void onSuccess(Response<Result<PayInfo>> response) {
                        Result<PayInfo> body = response.body();
                        if (body.isSuccess()){
                            PayInfo info = body.data;
                            sendWxPayRequest(info);
                        }else {
                            ToastUtil.showToast(activity, body.msg);
                        }
                    }
                });
    }

    /**
     * Every PayReq field is copied from the server's PayInfo, including the signature, so the
     * request is sent as the server built it.
     */
    private void sendWxPayRequest(PayInfo payInfo){
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp("YOUR_WX_APP_ID");

        PayReq request = new PayReq();

        request.appId = payInfo.getAppid();

        request.partnerId = payInfo.getPartnerid();
        request.prepayId= payInfo.getPrepayid();
        request.packageValue = payInfo.getPackageX();
        request.nonceStr= payInfo.getNoncestr();
        request.timeStamp= payInfo.getTimestamp();
        request.sign= payInfo.getSign();
        api.sendReq(request);
    }
}
