/*
 * Shows an order's details in a recycler fragment and starts payment for it. The fragment is
 * filled by posting the order code and token to queryOrderDetails, with the fragment itself as the
 * callback. Other screens steer this one through local broadcasts: they set the pay type and the
 * agreement flag, trigger a reload after a coupon or address change, and trigger navigation on
 * action.wx.pay. pay() checks agreement and, for pay type 2, that WeChat is installed, then
 * requests pay parameters and hands them to the WeChat SDK. initView must run before loadData,
 * because it creates recyclerView.
 */
package krt.wid.tour_gz.activity.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.yearcard.ja_yearcard.JA_CardInfoActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.bean.PayInfo;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;
import unnamed.ToastUtil;
import com.blankj.utilcode.util.AppUtils;

public class OrderDetailActivity extends BaseActivity {
    MRecyclerView recyclerView;
    private String orderId;
    private String type;
    private int resultType;
    /**
     * Stays 1 until a broadcast on action.pay supplies another value; 2 is the value that makes
     * pay() require WeChat to be installed.
     */
    private int payType = 1;
    /**
     * Starts true, so payment is allowed unless a broadcast on action.agree reports false.
     */
    private boolean agreed = true;
    private BroadcastReceiver payTypeReceiver;
    private BroadcastReceiver agreeReceiver;
    private BroadcastReceiver couponReceiver;
    private BroadcastReceiver wxPayReceiver, addressReceiver;
    private boolean fromOrder = false;//是否是点击订单中的立即支付

    @Override
    public int bindLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("orderId");
        // Chooses where to go when action.wx.pay arrives: 0 opens the in-progress order list, 1
        // opens the card info screen, and any other value stays on this screen.
        resultType = getIntent().getIntExtra("resultType", 0);

        fromOrder = getIntent().getBooleanExtra("fromorder", false);

        new TitleManager(this).addText("订单详情", R.color.color_333333);
        recyclerView = new MRecyclerView();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, recyclerView).commitAllowingStateLoss();
        IntentFilter filter = new IntentFilter("action.pay");
        IntentFilter agree = new IntentFilter("action.agree");
        IntentFilter coupon = new IntentFilter("action.use.coupon");
        IntentFilter wxPay = new IntentFilter("action.wx.pay");
        IntentFilter address = new IntentFilter("action.address");

        LocalBroadcastManager.getInstance(this).registerReceiver(payTypeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra arrives as a string, so a missing or non-numeric value makes
                // Integer.valueOf throw inside the receiver.
                OrderDetailActivity.this.payType = Integer.valueOf(intent.getStringExtra("payType"));
            }
        }, filter);

        LocalBroadcastManager.getInstance(this).registerReceiver(agreeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Falls back to true when the broadcast carries no agree extra.
                OrderDetailActivity.this.agreed = intent.getBooleanExtra("agree", true);
            }
        }, agree);

        LocalBroadcastManager.getInstance(this).registerReceiver(couponReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadOrderDetail();
            }
        }, coupon);

        LocalBroadcastManager.getInstance(this).registerReceiver(wxPayReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (resultType) {
                    case 0:
                        // Tells lists listening on action.order to refresh, then opens the
                        // in-progress list with state "30" and closes this screen.
                        Intent refresh = new Intent("action.order");
                        LocalBroadcastManager.getInstance(OrderDetailActivity.this).sendBroadcast(refresh);
                        Intent order = new Intent(OrderDetailActivity.this, OrderActivity.class).putExtra("name", "进行中").putExtra("state", "30");
                        startActivity(order);
                        finish();
                        break;
                    case 1:
                        Intent orderCard = new Intent(OrderDetailActivity.this, JA_CardInfoActivity.class);
                        startActivity(orderCard);
                        finish();
                        break;
                }
            }
        }, wxPay);

        LocalBroadcastManager.getInstance(this).registerReceiver(addressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadOrderDetail();
            }
        }, address);
    }

    @Override
    public void loadData() {
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // The fragment is passed as the callback, so it receives and renders the response;
        // recyclerView must already exist, which initView ensures.
        OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryOrderDetails"))
                .params("orderCode", orderId)
                .params("token", spUtil.getToken())
                .execute(recyclerView);
    }


    @OnClick(R.id.pay_btn)
    public void pay() {
        if (!agreed) {
            Toast.makeText(this, "请先阅读并同意合同协议!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only pay type 2 requires WeChat, which is detected through its package name.
        if (payType == 2 && !AppUtils.isAppInstalled("com.tencent.mm")) {
            showToast("未安装微信...");
            return;
        }

        // Sends the order code, pay type, token and type to queryPayType, with type set to "0"
        // when the intent carried none. On a successful result the returned parameters go straight
        // into the WeChat request; otherwise the server's message is shown.
        OkGo.<Result<PayInfo>>post(ServerConfig.apiUrl("queryPayType"))
                .params("orderCode", orderId)
                .params("payType", String.valueOf(payType))
                .params("token", spUtil.getToken())
                .params("type", type == null ? "0" : type)
                .execute(new MCallBack<Result<PayInfo>>(this) {

                    @Override
                    public void onSuccess(Response<Result<PayInfo>> response) {
                        Result<PayInfo> result = response.body();
                        if (result.isSuccess()) {
                            PayInfo data = result.data;
                            sendWxPayRequest(data);
                        } else {
                            ToastUtil.showToast(OrderDetailActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * Copies each field of the server-provided pay info into a PayReq and sends it through the
     * WeChat API. sendReq only starts the payment; this screen takes no further action until a
     * broadcast on action.wx.pay arrives.
     */
    private void sendWxPayRequest(PayInfo data) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        api.sendReq(request);
    }

    @Override
    protected void onDestroy() {
        // Unregisters all five receivers from initView so they no longer call into a destroyed
        // activity.
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(agreeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payTypeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(couponReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxPayReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(addressReceiver);
    }
}
