/*
 * Receives WeChat Pay's result, handles it and closes. onCreate passes the launching intent to the
 * WeChat API, which calls onResp. A successful payment is announced in-app by a local broadcast;
 * any other outcome only shows a toast.
 */
package krt.wid.tour_gz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ToastUtil;

/**
 * WeChat Pay's answer: a paid order is told to the waiting pay screens by the "action.wx.pay" broadcast.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only payment responses are handled; other response types are ignored.
        if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // A local broadcast reaches only receivers inside this app that registered for
            // "action.wx.pay".
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action.wx.pay"));
        } else {
            // A cancel also lands here, and no broadcast is sent, so waiting screens hear nothing
            // on failure.
            ToastUtil.showToast(this, "支付失败");
        }
    }
}
