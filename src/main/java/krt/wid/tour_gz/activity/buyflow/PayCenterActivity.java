/*
 * Drives the payment screen for one order. initView reads the order code, order type and type from
 * the launching Intent, sets the default selection tags, registers local broadcast receivers and
 * fetches the order detail, which showOrderDetail writes into the labels. The view tags act as
 * shared state: "1" marks the selected payment frame or an accepted contract, and "0" the
 * opposite; onClick flips them and requestPay reads them. A pay click posts the order to
 * queryPayType and hands the returned PayInfo to the WeChat SDK. A later "action.wx.pay" broadcast
 * announces "action.order" and closes the screen.
 */
package krt.wid.tour_gz.activity.buyflow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.PayInfo;
import krt.wid.tour_gz.bean.buyflow.QueryOrderDetail;
import krt.wid.tour_gz.manager.TitleManager;

import com.bumptech.glide.Glide;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class PayCenterActivity extends BaseActivity {

    @BindView(R.id.ordernumber)
    TextView ordernumber;//订单编号
    @BindView(R.id.pay_state)
    TextView payState;//支付状态
    @BindView(R.id.pay_time)
    TextView payTime;//订单时长
    @BindView(R.id.needpaymoney)
    TextView needpaymoney;//订单支付
    @BindView(R.id.select_wx)
    ImageView selectWx;//微信支付
    @BindView(R.id.select_zfb)
    ImageView selectZfb;//支付宝支付
    @BindView(R.id.paybutton)
    Button paybutton;
    @BindView(R.id.paywx_frame)
    FrameLayout paywxFrame;
    @BindView(R.id.payzhb_frame)
    FrameLayout payzhbFrame;
    @BindView(R.id.detailimg)
    ImageView detailimg;
    @BindView(R.id.text_detail)
    TextView textDetail;
    @BindView(R.id.detailframe)
    FrameLayout detailframe;

    /**
     * Clicking the payment frame that is already selected does nothing, because only a "0" tag
     * triggers the swap. Clicking the other frame sets its tag to "1", sets its sibling to "0" and
     * swaps the two indicator images, so one frame carries "1" at a time.
     */
    @Override
    @OnClick({R.id.paywx_frame, R.id.payzhb_frame, R.id.paybutton, R.id.detailframe, R.id.text_detail})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.paywx_frame:
                if (paywxFrame.getTag().equals("0")) {

                    paywxFrame.setTag("1");
                    payzhbFrame.setTag("0");
                    Glide.with(this).load(R.mipmap.pay_select).into(selectWx);
                    Glide.with(this).load(R.mipmap.pay_unselect).into(selectZfb);
                }
                break;
            case R.id.payzhb_frame:
                if (payzhbFrame.getTag().equals("0")) {

                    payzhbFrame.setTag("1");
                    paywxFrame.setTag("0");
                    Glide.with(this).load(R.mipmap.pay_select).into(selectZfb);
                    Glide.with(this).load(R.mipmap.pay_unselect).into(selectWx);
                }
                break;
            case R.id.paybutton:
                requestPay();
                break;
            // Unlike the payment frames, the contract frame toggles on every click. requestPay
            // checks its tag before paying.
            case R.id.detailframe:

                if (detailframe.getTag().equals("0")) {

                    detailframe.setTag("1");
                    Glide.with(this).load(R.mipmap.pay_detailselect).into(detailimg);
                } else {

                    detailframe.setTag("0");
                    Glide.with(this).load(R.mipmap.pay_detailunselect).into(detailimg);
                }
                break;
            // orderDetail stays null until the first queryOrderDetailsForPay response succeeds, so
            // the contract page can only open after that.
            case R.id.text_detail:

                // 订单详情尚未加载时不跳转
                if (orderDetail != null) {
                    startActivity(new Intent(this, WebViewActivity.class).putExtra("url", orderDetail.getHtUrl()));
                }
                break;
        }
    }


    /**
     * Payment only starts when the contract frame tag is "1"; initView sets it so, and it stays
     * that way until the user unticks it. payType is "1" when the payzhb frame is selected and "2"
     * otherwise. type falls back to "0" when the Intent had no such extra. On success the body's
     * PayInfo goes to launchWxPay; on a failed result the server message is toasted.
     */
    private void requestPay() {
        if (!detailframe.getTag().equals("1")) {
            ToastUtil.showToast(this, "请先阅读并同意合同协议!");
            return;
        }

        OkGo.<Result<PayInfo>>post(ServerConfig.apiUrl("queryPayType"))
                .params("orderCode", orderCode)
                .params("payType", payzhbFrame.getTag().equals("1") ? "1" : "2")
                .params("token", spUtil.getToken())
                .params("type", type == null ? "0" : type)
                .execute(new MCallBack<Result<PayInfo>>(this) {
                    @Override
                    public void onSuccess(Response<Result<PayInfo>> response) {
                        Result<PayInfo> result = response.body();
                        if (result.isSuccess()) {
                            PayInfo data = result.data;
                            launchWxPay(data);
                        }else{
                            ToastUtil.showToast(PayCenterActivity.this,result.msg);
                        }
                    }
                });

    }

    /**
     * Filled from the launching Intent in initView. Any of them is null if its extra was absent.
     */
    private String orderCode, orderType,type;

    /**
     * Copies the signed prepay fields from PayInfo one for one into a PayReq. It then sends the
     * request through a newly created IWXAPI after registering the app id. The outcome does not
     * come back here; it arrives as the "action.wx.pay" broadcast handled in registerReceivers.
     */
    private void launchWxPay(PayInfo data) {IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp("YOUR_WX_APP_ID");
        PayReq payReq = new PayReq();
        payReq.appId = data.getAppid();
        payReq.partnerId = data.getPartnerid();
        payReq.prepayId = data.getPrepayid();
        payReq.packageValue = data.getPackageX();
        payReq.nonceStr = data.getNoncestr();
        payReq.timeStamp = data.getTimestamp();
        payReq.sign = data.getSign();
        wxapi.sendReq(payReq);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_paycenter;
    }

    @Override
    public void loadData() {

    }

    /**
     * The steps run in a fixed order. The extras must be read before loadOrderDetail, which posts
     * orderCode and orderType. The tags must be set before any click, because onClick and
     * requestPay call equals on getTag() of these frames. Defaults are the wx frame selected and
     * the contract accepted.
     */
    @Override
    public void initView() {
        orderCode = getIntent().getStringExtra("orderCode");
        orderType = getIntent().getStringExtra("orderType");
        type = getIntent().getStringExtra("type");

        new TitleManager(this).addText("支付中心");

        paywxFrame.setTag("1");
        payzhbFrame.setTag("0");
        detailframe.setTag("1");

        registerReceivers();
        loadOrderDetail();
    }

    /**
     * Kept as fields so that onDestroy can unregister these same instances.
     */
    private BroadcastReceiver couponReceiver, payResultReceiver, addressReceiver;

    /**
     * Coupon and address broadcasts both fetch the order detail again, so the shown amount follows
     * those changes. The pay result broadcast tells "action.order" listeners to refresh and closes
     * this screen.
     */
    private void registerReceivers() {
        IntentFilter couponFilter = new IntentFilter("action.use.coupon");
        IntentFilter payResultFilter = new IntentFilter("action.wx.pay");
        IntentFilter addressFilter = new IntentFilter("action.address");
        LocalBroadcastManager.getInstance(this).registerReceiver(couponReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadOrderDetail();
            }
        }, couponFilter);

        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //发送订单广播并关闭此页面
                LocalBroadcastManager.getInstance(PayCenterActivity.this).sendBroadcast(new Intent("action.order"));
                finish();
            }
        }, payResultFilter);

        LocalBroadcastManager.getInstance(this).registerReceiver(addressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadOrderDetail();
            }
        }, addressFilter);

    }

    /**
     * Holds the last successfully loaded order detail; the contract link in onClick reads it.
     */
    private QueryOrderDetail orderDetail;

    /**
     * Posts orderCode and orderType, with the token as a header. A successful result is shown;
     * otherwise the server message is toasted. It runs at start and on each coupon or address
     * broadcast, and each later response overwrites the labels again.
     */
    private void loadOrderDetail() {
        OkGo.<Result<QueryOrderDetail>>post(ServerConfig.apiUrl("queryOrderDetailsForPay"))
                .params("orderCode", orderCode)
                .params("orderType", orderType)
                .headers("token", spUtil.getToken())
                .execute(new MCallBack<Result<QueryOrderDetail>>(this) {
                    @Override
                    public void onSuccess(Response<Result<QueryOrderDetail>> response) {
                        Result<QueryOrderDetail> result = response.body();
                        if (result.isSuccess()) {
                            QueryOrderDetail data = result.data;
                            showOrderDetail(data);
                        }else{
                            ToastUtil.showToast(PayCenterActivity.this,result.msg);
                        }
                    }
                });

    }

    /**
     * Builds the label strings by plain concatenation. For example, a money value of 99 gives
     * "￥99" and a button reading "支付99元". The countdown is inserted as returned, without
     * formatting.
     */
    private void showOrderDetail(QueryOrderDetail data) {
        orderDetail = data;
        ordernumber.setText("订单编号:" + data.getOrderCode());
        payTime.setText("剩" + data.getCountDown() + "自动关闭");
        needpaymoney.setText("￥" + data.getMoney());
        paybutton.setText("支付" + data.getMoney() + "元");
    }

    /**
     * Sends "action.order" every time the screen stops, not only after payment, so listeners
     * refresh whenever the user leaves this screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //发送订单广播
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action.order"));
    }

    /**
     * Unregisters the three receivers that registerReceivers added to the same
     * LocalBroadcastManager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(couponReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(addressReceiver);

    }
}
