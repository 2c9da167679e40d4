/*
 * Receives WeChat's answer to a login request, handles it and closes. onCreate passes the
 * launching intent to the WeChat API, which calls onResp. A successful authorisation brings
 * LoginActivity forward with the code; a cancel or other error shows a toast.
 */
package krt.wid.tour_gz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import krt.wid.tour_gz.activity.login.LoginActivity;
import unnamed.ToastUtil;

/**
 * WeChat's answer to a login request: the code goes to the open LoginActivity (its onNewIntent).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity shows no screen of its own: handleIntent processes the answer, then
        // finish() closes it.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only login (SendAuth) answers are handled; other response types are ignored.
        if (!(baseResp instanceof SendAuth.Resp)) {
            return;
        }
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // CLEAR_TOP with SINGLE_TOP reuses the LoginActivity already in the task when there is
            // one, delivering the code to its onNewIntent instead of starting a new screen.
            startActivity(new Intent(this, LoginActivity.class)
                    .putExtra("code", ((SendAuth.Resp) baseResp).code)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            // A cancel gets its own message; every other error code gets the general failure
            // message.
            ToastUtil.showToast(this, "已取消微信登录");
        } else {
            ToastUtil.showToast(this, "微信登录失败");
        }
    }
}
