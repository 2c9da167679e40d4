/*
 * Shows one order fetched from the server by its order code and sets up its two bottom buttons
 * from the order status string and the goods choice type passed in the launching intent. initView
 * first paints the status view from the intent's status extra, so the buttons have labels before
 * any reply arrives. loadOrderDetail then stores the reply in orderDetail, replaces orderStatus
 * with the server status and rebinds every field. The click handlers switch on orderDetail's
 * status and either open another screen, dial the merchant, fetch a QR code or post a status
 * change. A successful status change sends the local "action.order" broadcast, which the receiver
 * registered in initView answers by reloading the detail, and onDestroy unregisters that receiver.
 */
package krt.wid.tour_gz.activity.buyflow;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.buyflow.GoodsInfo;
import krt.wid.tour_gz.bean.buyflow.OrderDetailBean;
import krt.wid.tour_gz.manager.TitleManager;
import krt.wid.tour_gz.view.OrderLayout;

import unnamed.CommonUtils;
import unnamed.ImageLoadUtil;
import unnamed.JsonUtils;
import unnamed.QrCodeDialog;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class NewOrderDetailActivity extends BaseActivity {
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.orderTime)
    TextView orderTime;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.share_time)
    TextView shareTime;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.orderlayout)
    OrderLayout orderlayout;
    @BindView(R.id.allprice)
    TextView allprice;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.orderprice)
    TextView orderprice;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.realpay)
    TextView realpay;
    @BindView(R.id.paymoney)
    TextView paymoney;
    @BindView(R.id.img_state)
    ImageView imgState;
    @BindView(R.id.address_rev)
    RelativeLayout addressRev;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.bottom_rev)
    RelativeLayout bottomRev;
    @BindView(R.id.cancel)
    TextView cancel;

    /**
     * Status code read by updateStatusView; it is set from the intent in initView and overwritten
     * by each successful load.
     */
    private String orderStatus;
    /**
     * Copied once from the "goodsChoiceType" extra and never changed. "0" selects the branches
     * that show the receiver address and courier fields and offer confirm-receipt; any other value
     * hides those and shows a QR code instead.
     */
    private String choiceType;
    /**
     * Null until the first successful load; every click path returns early or skips its work while
     * it is null.
     */
    private OrderDetailBean orderDetail;
    /**
     * Kept so onDestroy can unregister the same instance that initView registered.
     */
    private BroadcastReceiver statusReceiver;

    /**
     * Receives the three clickable views wired by the view binding, which wraps each in a
     * debouncing listener so rapid repeat taps reach this method once.
     */
    @Override
    @OnClick({R.id.cancel, R.id.paymoney, R.id.address_rev})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                handleCancelAction();
                break;
            case R.id.paymoney:
                handlePrimaryAction();
                break;
            case R.id.address_rev:
                // The logistics row can be tapped before the first load completes, so the order
                // code is read only once orderDetail exists.
                if (orderDetail != null) {
                    openLogistics(orderDetail.getOrderCode());
                }
                break;
        }
    }

    /**
     * Handles the right-hand button, switching on orderDetail's status rather than the orderStatus
     * field; any status other than "10" to "40", such as "50", does nothing.
     */
    private void handlePrimaryAction() {
        if (orderDetail == null) {
            return;
        }
        // 10: 待支付, 20: 待发货(或核销码核销), 30: 待买家确认收货, 40: 待评价
        switch (orderDetail.getOrderStatus()) {
            case "10":
                // Passes the order code to PayCenterActivity, with "orderType" and "type" both
                // fixed at "0".
                startActivity(new Intent(this, PayCenterActivity.class)
                        .putExtra("orderType", "0")
                        .putExtra("orderCode", orderDetail.getOrderCode())
                        .putExtra("type", "0"));
                break;
            case "20":
                // With choice type "0" this button dials the merchant; with any other type it
                // fetches the QR code tied to the order's validation image URL.
                if (choiceType.equals("0")) {
                    CommonUtils.callPhoneWithPermission(NewOrderDetailActivity.this, orderDetail.getEnterPricePhone());
                } else {
                    showQrCode(orderDetail.getValidationImg());
                }
                break;
            case "30":
                if (choiceType.equals("0")) {
                    // The receipt is confirmed only from the dialog's positive button. State "3"
                    // is posted with empty codes and no loading indicator, and it takes the last
                    // toast branch in updateOrderStatus.
                    new AlertDialog.Builder(NewOrderDetailActivity.this).setTitle("确认收货")
                            .setMessage("您确定已收货吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    updateOrderStatus("3", orderDetail.getOrderCode(), "", "", false);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    showQrCode(orderDetail.getValidationImg());
                }
                break;
            case "40":
                // The evaluation screen receives the order code under the extra key "id".
                startActivity(new Intent(this, NewAddEvaluateActivity.class)
                        .putExtra("id", orderDetail.getOrderCode()));
                break;
        }
    }

    /**
     * Handles the left-hand button. Only status "10" changes the order; statuses 20, 40 and 30
     * with choice type "0" dial the merchant, and status 30 with any other type does nothing.
     */
    private void handleCancelAction() {
        if (orderDetail == null) {
            return;
        }
        // 10: 待支付, 20: 待发货(或核销码核销), 30: 待买家确认收货, 40: 待评价
        switch (orderDetail.getOrderStatus()) {
            case "10":
                new AlertDialog.Builder(this).setTitle("取消订单").setMessage("确定取消该订单吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateOrderStatus("1", orderDetail.getOrderCode(), "", "", false);
                                // finish() runs as soon as the request is queued and does not wait
                                // for the reply.
                                finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case "20":
                CommonUtils.callPhoneWithPermission(this, orderDetail.getEnterPricePhone());
                break;
            case "30":
                if (choiceType.equals("0")) {
                    CommonUtils.callPhoneWithPermission(NewOrderDetailActivity.this, orderDetail.getEnterPricePhone());
                }
                break;
            case "40":
                CommonUtils.callPhoneWithPermission(NewOrderDetailActivity.this, orderDetail.getEnterPricePhone());
                break;
        }
    }

    /**
     * Posts a status change for one order. The state picks the success toast: "2" and "1" have
     * their own messages, and every other value gets the confirm-receipt message. Null or empty
     * codes are sent as "", because TextUtils.isEmpty is true for both. On success, the
     * "action.order" broadcast makes this activity, and any other receiver of that action, reload.
     */
    private void updateOrderStatus(final String state, String orderId, String hxmCode, String writeCode, boolean showLoading) {
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("updateOrderById"))
                .headers("token", spUtil.getToken())
                .params("state", state)
                .params("order_id", orderId)
                .params("writeCode", TextUtils.isEmpty(writeCode) ? "" : writeCode)
                .params("hxm", TextUtils.isEmpty(hxmCode) ? "" : hxmCode)
                .execute(new MCallBack<Result<Object>>(this, showLoading) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            if (state.equals("2")) {
                                ToastUtil.showToast(NewOrderDetailActivity.this, "核销成功");
                            } else if (state.equals("1")) {
                                ToastUtil.showToast(NewOrderDetailActivity.this, "取消订单成功");
                            } else {
                                ToastUtil.showToast(NewOrderDetailActivity.this, "确认收货成功");
                            }
                            LocalBroadcastManager.getInstance(NewOrderDetailActivity.this).sendBroadcast(new Intent("action.order"));
                        } else {
                            // When the server reports failure, its own message is shown and no
                            // broadcast is sent, so the screen keeps its current state.
                            ToastUtil.showToast(NewOrderDetailActivity.this, result.msg);
                        }
                    }
                });
    }

    private void showQrCode(String img) {
        // The uuid is everything after the first "?" in the image URL, so "img?abc" gives "abc".
        // With no "?", indexOf returns -1 and the whole string is used.
        String uuid = img.substring(img.indexOf("?") + 1);
        OkGo.<Result<String>>post(ServerConfig.qrCodeApiUrl("selectQrcode"))
                .params("uuid", uuid)
                .params("type", "APP")
                .execute(new MCallBack<Result<String>>(this) {
                    @Override
                    public void onSuccess(Response<Result<String>> response) {
                        Result<String> result = response.body();
                        if (result.isSuccess()) {
                            // The dialog receives the string data from the reply as it stands.
                            new QrCodeDialog(NewOrderDetailActivity.this, result.data).show();
                        } else {
                            ToastUtil.showToast(NewOrderDetailActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * Asks the server for a tracking page for the order and opens the "url" field of the reply in
     * WebViewActivity.
     */
    private void openLogistics(String orderId) {
        OkGo.<Result<JsonObject>>post(ServerConfig.apiUrl("lookLogistics"))
                .headers("token", spUtil.getToken())
                .params("order_id", orderId)
                .execute(new MCallBack<Result<JsonObject>>(this) {
                    @Override
                    public void onSuccess(Response<Result<JsonObject>> response) {
                        Result<JsonObject> result = response.body();
                        if (result.isSuccess()) {
                            // The JSON data is serialized back to text so JsonUtils can read its
                            // "url" key.
                            String url = JsonUtils.getString(result.data.toString(), "url");
                            startActivity(new Intent(NewOrderDetailActivity.this, WebViewActivity.class)
                                    .putExtra("url", url)
                                    .putExtra("title", "查看物流"));
                        } else {
                            ToastUtil.showToast(NewOrderDetailActivity.this, result.msg);
                        }
                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_neworderdetail;
    }

    /**
     * Nothing is loaded here; loading starts from initView.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        new TitleManager(this).addText("订单详情");
        // Both extras are read before updateStatusView, which uses orderStatus and choiceType.
        orderStatus = getIntent().getStringExtra("orderStatus");
        choiceType = getIntent().getStringExtra("goodsChoiceType");

        // Painting from the intent's status first gives the buttons labels before the network
        // reply arrives.
        updateStatusView();

        loadOrderDetail();

        IntentFilter filter = new IntentFilter();
        filter.addAction("action.order");
        // Registered after the first load is queued; each "action.order" broadcast, including the
        // ones sent by updateOrderStatus, triggers a fresh load.
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadOrderDetail();
            }
        }, filter);
    }

    /**
     * The order code always comes from the launching intent, so every reload, including one
     * triggered by a broadcast, fetches the same order.
     */
    private void loadOrderDetail() {
        OkGo.<Result<OrderDetailBean>>post(ServerConfig.apiUrl("queryOrderDetailsByOrderCode"))
                .headers("token", spUtil.getToken())
                .params("orderCode", getIntent().getStringExtra("orderCode"))
                .execute(new MCallBack<Result<OrderDetailBean>>(this) {
                    @Override
                    public void onSuccess(Response<Result<OrderDetailBean>> response) {
                        Result<OrderDetailBean> result = response.body();
                        if (result.isSuccess()) {
                            orderDetail = result.data;
                            // A reply with a null data body leaves orderStatus and the status view
                            // unchanged, and bindOrderDetail then does nothing.
                            if (orderDetail != null) {
                                orderStatus = orderDetail.getOrderStatus();
                                updateStatusView();
                            }
                            bindOrderDetail();
                        } else {
                            ToastUtil.showToast(NewOrderDetailActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * Labels and icons come from orderStatus, which starts as the intent extra and is replaced by
     * the server status after each successful load, so the buttons follow the status the click
     * handlers switch on.
     */
    private void updateStatusView() {
        // 10: 待支付, 20: 待发货(或核销码核销), 30: 待买家确认收货, 40: 待评价
        if (orderStatus.equals("10")) {
            ImageLoadUtil.loadImage(this, R.mipmap.paycentertime, imgState);
            paymoney.setText("付款");
            cancel.setText("取消订单");
        } else if (orderStatus.equals("20")) {
            // With choice type "0" at status 20, the left button is hidden and the right button
            // dials the merchant.
            if (choiceType.equals("0")) {
                ImageLoadUtil.loadImage(this, R.mipmap.ddsjfh, imgState);
                cancel.setVisibility(View.GONE);
                paymoney.setText("联系商家");
            } else {
                ImageLoadUtil.loadImage(this, R.mipmap.ddhx, imgState);
                cancel.setText("联系商家");
                paymoney.setText("核销");
            }
        } else if (orderStatus.equals("30")) {
            if (choiceType.equals("0")) {
                ImageLoadUtil.loadImage(this, R.mipmap.ddmjqrsh, imgState);
                cancel.setText("联系商家");
                paymoney.setText("确认收货");
            } else {
                ImageLoadUtil.loadImage(this, R.mipmap.ddhx, imgState);
                cancel.setText("联系商家");
                paymoney.setText("核销");
            }
        } else if (orderStatus.equals("40")) {
            ImageLoadUtil.loadImage(this, R.mipmap.ddmjpj, imgState);
            cancel.setText("联系商家");
            paymoney.setText("评价");
        } else if (orderStatus.equals("50")) {
            ImageLoadUtil.loadImage(this, R.mipmap.jycg, imgState);
            bottomRev.setVisibility(View.GONE);
            payTime.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every text field from orderDetail and does nothing while it is null.
     */
    private void bindOrderDetail() {
        if (orderDetail != null) {
            orderNumber.setText("订单编号:" + orderDetail.getOrderCode());
            orderTime.setText("下单时间:" + orderDetail.getInsertTime());
            payState.setText(orderDetail.getOrderCaption());
            payTime.setText("剩" + orderDetail.getCountDown() + "自动关闭");
            shopName.setText(orderDetail.getProviderName());
            // For choice type "0", the address row and its divider appear only for statuses other
            // than 10 and 20. Any other type hides the address row, both dividers and the
            // constraint block.
            if (choiceType.equals("0")) {
                if (orderDetail.getOrderStatus().equals("10") || orderDetail.getOrderStatus().equals("20")) {
                    addressRev.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                } else {
                    addressRev.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                }
                addressTv.setText(orderDetail.getExpressCompanyName() + " 快递单号:" + orderDetail.getShipCode());
                shareTime.setText(orderDetail.getShipTime());
                name.setText("收货人:" + orderDetail.getReceiverName());
                phone.setText(orderDetail.getReceiverMobile());
                address.setText(orderDetail.getReceiverAreaInfo());
            } else {
                addressRev.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                constraint.setVisibility(View.GONE);
            }

            // flag is false only for status "10", and it is passed to OrderLayout together with 0.
            boolean flag = !orderDetail.getOrderStatus().equals("10");
            orderlayout.setData(orderDetail.getChildGoodsList(), flag, 0, new OrderLayout.OnGoodsInfoListener() {
                @Override
                public void onGoodsInfoClick(GoodsInfo info) {
                    // An item whose isApplyReturnExchange is "0" opens the after-sale request with
                    // its id as a string under "ggid"; any other value shows that item's return
                    // title as a toast.
                    if (info.getIsApplyReturnExchange().equals("0")) {
                        startActivity(new Intent(NewOrderDetailActivity.this, ApplyAfterSaleActivity.class)
                                .putExtra("ggid", info.getId() + ""));
                    } else {
                        ToastUtil.showToast(NewOrderDetailActivity.this, info.getGoodsReturnTitle());
                    }
                }
            });
            // These four amounts are shown as the server strings, without any parsing.
            allprice.setText("￥" + orderDetail.getGoodsAmount());
            freight.setText("￥" + orderDetail.getShipPrice());
            orderprice.setText("￥" + orderDetail.getTotalPrice());
            discount.setText("￥" + orderDetail.getCoupon_amount());
            // Amount paid is total price minus coupon, both parsed as double, e.g. "100.00" and
            // "20.00" show "￥80.00". A null value throws NullPointerException and non-numeric text
            // throws NumberFormatException.
            realpay.setText("￥" + BigDecimal.valueOf(Double.valueOf(orderDetail.getTotalPrice()))
                    .subtract(BigDecimal.valueOf(Double.valueOf(orderDetail.getCoupon_amount())))
                    .setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so broadcasts sent after destruction no longer
        // trigger loadOrderDetail here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
    }
}
