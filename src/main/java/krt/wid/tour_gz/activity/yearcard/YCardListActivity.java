/*
 * Shows the signed-in user's year-card account: a master card header and a list of secondary
 * cards, with actions to pay, renew, activate, bind and hand over cards. Each load goes through
 * loadCardOrders, which posts queryCardOrderList and fills the header, the img_xf icon and the
 * adapter. onResume calls it, and so does every successful master-card renewal, activation or
 * transfer, and every local "action.wx.pay" broadcast. masterCardInfo and cardOrderId are shared
 * state set only by a successful load, and the renew, bind and img_xf actions read them, so those
 * actions assume a load has finished. If the server returns a master card with an empty order id,
 * the screen opens YBuyActivity and closes itself.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.YBuyActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.adapter.yearcard.YCardListAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.yearcard.YCardList;
import krt.wid.tour_gz.view.yearcard.XfDialog;

import unnamed.CommonDialog;
import unnamed.CommonUtils;
import unnamed.ServerConfig;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtil;
import unnamed.WxPayHelper;

public class YCardListActivity extends BaseActivity {


    @BindView(R.id.tv_zkid)
    TextView tvZkid;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_IDCard)
    TextView tvIDCard;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_xf)
    ImageView imgXf;
    @BindView(R.id.img_jh)
    ImageView imgJh;


    /**
     * Master card order id. It starts as "" so the img_bd handler can tell that no load has
     * succeeded yet, and each successful load replaces it.
     */
    private String cardOrderId = "";

    private YCardListAdapter adapter;
    /**
     * Kept so that onDestroy can unregister this same receiver instance from
     * LocalBroadcastManager.
     */
    private BroadcastReceiver receiver;
    /**
     * Becomes true after the first load that finds a master card. onResume uses it to show the
     * progress dialog only until then.
     */
    private boolean loaded = false;

    /**
     * Created anew by each showPopupWindow call. The img_jh handler checks it to toggle the menu
     * between open and closed.
     */
    private PopupWindow popupWindow;
    /**
     * Master card from the latest successful load. It is null until then, and renewMasterCard and
     * the img_xf and bind_id_card handlers read it.
     */
    private YCardList.MasterCardInfoBean masterCardInfo;

    @Override
    public int bindLayout() {
        return R.layout.activity_ycardlist;
    }

    @Override
    public void initView() {
        // The adapter starts with no data. loadCardOrders fills it through setNewData, and the
        // empty view shows while it has no items.
        adapter = new YCardListAdapter(null);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view_year_card, null, false));
        mRecyclerView.setAdapter(adapter);

        IntentFilter intentFilter = new IntentFilter("action.wx.pay");
        // Any "action.wx.pay" local broadcast reloads the cards with a progress dialog, so the
        // list reflects a finished payment. The receiver is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadCardOrders(true);
            }
        }, intentFilter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The clicked row's secondary card, captured as final so the dialog callbacks
                // below act on this row's data even if the adapter data is replaced before they
                // run.
                final YCardList.SecondaryCardListBean item= (YCardList.SecondaryCardListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.master_card:
                        // A row in status "待付款" goes straight to WeChat payment for its own order.
                        // Any other status asks for confirmation, then uses this card's order id
                        // to renew the master card.
                        if (YCardListActivity.this.adapter.getData().get(position).getStatus().equals("待付款")) {
                            new WxPayHelper(YCardListActivity.this).startPaymentForOrder(spUtil.getToken(), YCardListActivity.this.adapter.getData().get(position).getOrderId());
                        } else {
                            new AlertDialog.Builder(YCardListActivity.this).setTitle("主卡充值").setMessage("您确定用此卡进行主卡充值吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    YCardListActivity.this.renewMasterCard(item.getOrderId());
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                        break;
                    /**
                     * 未绑定的状态下 跳转到绑定界面
                     */
                    case R.id.img_jh:
                        // Opens activation with this row's order id only when its state string is
                        // empty. Any other state ignores the tap.
                        String orderId =item.getOrderId();
                        if (item.getState().equals("")) {
                            YCardListActivity.this.startActivity(new Intent(YCardListActivity.this, YCardActivationActivity.class).putExtra("xmid", orderId));
                        }
                        break;
                    case R.id.tv_yj:
                        // Asks for a phone number. An empty or invalid number only shows a toast
                        // and keeps the dialog open. A valid one closes the dialog and posts
                        // updateTransfer with this card's order id and the phone as toUserPhone.
                        new CommonDialog(YCardListActivity.this, R.style.inputdialogStyle, "", new CommonDialog.OnOkListener() {
                            @Override
                            public void onOk(Dialog dialog, String tel) {
                                if (TextUtils.isEmpty(tel) || !CommonUtils.isValidPhoneNumber(tel)) {
                                    ToastUtil.showToast(YCardListActivity.this, "请输入手机号");
                                    return;
                                }
                                dialog.dismiss();

                                OkGo.< Result < Object >> post(ServerConfig.apiUrl("updateTransfer"))
                                        .params("token", spUtil.getToken())
                                        .params("user", "")
                                        .params("orderId", item.getOrderId())
                                        .params("toUserPhone", tel)
                                        .execute(new MCallBack<Result<Object>>(YCardListActivity.this) {
                                            @Override
                                            public void onSuccess(Response<Result<Object>> response) {
                                                // The server message is shown in either case, and a
                                                // success also reloads the list.
                                                Result result = response.body();
                                                ToastUtil.showToast(YCardListActivity.this, result.msg);
                                                if (result.isSuccess()) {
                                                    loadCardOrders(true);
                                                } else {
                                                    ToastUtil.showToast(YCardListActivity.this, result.msg);
                                                }
                                            }
                                        });
                            }
                        }).setTitle("移交")
                                .show();
                        break;
                    /**
                     * 充值页面
                     */
                    case R.id.img_xf:

                        // XfDialog reports type 0 for renewal by purchase, which goes through
                        // renewByPurchase and then payment. Any other type activates this row's
                        // card with the sn string the dialog supplies.
                        new XfDialog(YCardListActivity.this, new XfDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(int type, String sn) {
                                if (type == 0) {
                                    renewByPurchase(YCardListActivity.this.adapter.getData().get(position).getOrderId());
                                } else {
                                    activateCard(item.getOrderId(), sn);
                                }
                            }
                        }).show();
                        break;
                    case R.id.bind_id_card:
                        // Ignored until a load has set masterCardInfo; after that it opens
                        // activation for this row's order.
                        if (masterCardInfo != null) {
                            YCardListActivity.this.startActivity(new Intent(YCardListActivity.this, YCardActivationActivity.class).putExtra("xmid", item.getOrderId()));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Posts renewByCard with the master card's order id as orderId and the chosen secondary card's
     * id s as newOrderId. It requires masterCardInfo to be set, and a success reloads the list.
     */
    private void renewMasterCard(String s) {
        /**
         * orderId 主卡的orderId   newOrderId 续费的二级卡 orderId
         */
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("renewByCard"))
                .params("token", spUtil.getToken())
                .params("orderId", masterCardInfo.getOrderId())//主卡继续充值
                .params("newOrderId", s)//二级卡充值
                .execute(new MCallBack<Result<Object>>(this) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result result = response.body();
                        if (result.isSuccess()) {
                            ToastUtil.showToast(YCardListActivity.this, "主卡充值成功");
                            loadCardOrders(true);
                        } else {
                            ToastUtil.showToast(YCardListActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * Posts renewBySN, pairing the given order id with sn. A success shows a toast and reloads the
     * list; a failure shows the server message.
     */
    private void activateCard(String orderId, String sn) {

        /**
         * sn  卡号 ，  orderId 该卡对应orderId
         */
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("renewBySN"))
                .params("token", spUtil.getToken())
                .params("sn", sn)
                .params("orderId", orderId)
                .execute(new MCallBack<Result<Object>>(this) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result result = response.body();
                        if (result.isSuccess()) {
                            ToastUtil.showToast(YCardListActivity.this, "激活成功");
                            loadCardOrders(true);
                        } else {
                            ToastUtil.showToast(YCardListActivity.this, result.msg);
                        }
                    }
                });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first visit shows a progress dialog. Once a load has succeeded, later resumes
        // refresh without it.
        if (!loaded) {
            loadCardOrders(true);
        } else {
            loadCardOrders(false);
        }
    }

    /**
     * Posts queryCardOrderList with the token and hands showDialog to MCallBack. onResume passes
     * true only before the first success, and the other callers always pass true.
     */
    private void loadCardOrders(boolean showDialog) {

        OkGo.<Result<YCardList>>post(ServerConfig.apiUrl("queryCardOrderList"))
                .params("token", spUtil.getToken())
                .execute(new MCallBack<Result<YCardList>>(this, showDialog) {
                    @Override
                    public void onSuccess(Response<Result<YCardList>> response) {
                        Result result = response.body();

                        if (result.isSuccess()) {
                            // An empty master order id means the account has no card. The user is
                            // sent to YBuyActivity, and this screen finishes without touching the
                            // views or the loaded flag.
                            if (TextUtils.isEmpty(((YCardList) result.data).getMasterCardInfo().getOrderId())) {
                                YCardListActivity.this.startActivity(new Intent(YCardListActivity.this, YBuyActivity.class));
                                ToastUtil.showToast(YCardListActivity.this, "当前账号没有有效年卡,请前往购买！");
                                finish();
                                return;
                            }
                            loaded = true;
                            showCardInfo(((YCardList) result.data).getMasterCardInfo());
                            masterCardInfo = ((YCardList) result.data).getMasterCardInfo();
                            cardOrderId = masterCardInfo.getOrderId();
                            // A master card in status "未激活" always shows img_xf with the nkjh
                            // image, so a tap opens activation. Otherwise img_xf is visible only
                            // when getLasttime() is from 0 to 30 inclusive: 30 shows it, while 31
                            // or -1 hides it.
                            if (masterCardInfo.getStatus().equals("未激活")) {
                                imgXf.setVisibility(View.VISIBLE);
                                imgXf.setImageResource(R.mipmap.nkjh);
                            } else {
                                boolean isShow = ((YCardList) result.data).getMasterCardInfo().getLasttime() >= 0 && ((YCardList) result.data).getMasterCardInfo().getLasttime() <= 30;
                                imgXf.setVisibility(isShow ? View.VISIBLE : View.GONE);
                            }
                            // Replaces the whole list with the secondary cards; an empty list
                            // brings up the empty view.
                            adapter.setNewData(((YCardList) result.data).getSecondaryCardList());
                        } else {
                            ToastUtil.showToast(YCardListActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * Builds the menu under img_jh each time it is opened. All three entries dismiss the menu
     * first, and they send a logged-out user to LoginActivity instead of their own target screen.
     */
    private void showPopupWindow() {

        final View pwView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);

        TextView tvNkjh = (TextView) pwView.findViewById(R.id.tv_nkjh);
        TextView tvNkxf = (TextView) pwView.findViewById(R.id.tv_nkxf);
        TextView tvMyqb = (TextView) pwView.findViewById(R.id.tv_myqb);

        popupWindow = new PopupWindow(pwView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Measuring with unspecified specs (0, 0) gives the content's natural width before the
        // window is shown, which the horizontal offset below needs.
        pwView.measure(0, 0);
        int width = pwView.getMeasuredWidth();
        pwView.getMeasuredHeight();

        int[] location = new int[2];

        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        popupWindow.setAnimationStyle(R.style.popupAnimation);
        imgJh.getLocationOnScreen(location);
        // The left edge is img_jh's x minus its own width minus half the menu width, and the top
        // sits just below img_jh. With img_jh at x 900 and 60 wide and a menu 200 wide, the menu
        // starts at x 900 - 60 - 100 = 740.
        popupWindow.showAtLocation(imgJh, Gravity.NO_GRAVITY, location[0] - imgJh.getWidth() - width/2, location[1] + imgJh.getHeight());
        // 窗口背景保持不透明
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        tvNkjh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
                if (!spUtil.isLogin()) {
                    startActivity(new Intent(YCardListActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(YCardListActivity.this, YCouponShopActivity.class));
                }
            }
        });

        tvNkxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();

                if (!spUtil.isLogin()) {
                    startActivity(new Intent(YCardListActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(YCardListActivity.this, YCardRecordActivity.class));
                }
            }
        });

        tvMyqb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();

                if (!spUtil.isLogin()) {
                    startActivity(new Intent(YCardListActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(YCardListActivity.this, YCouponListActivity.class));
                }
            }
        });
    }

    @Override
    @OnClick({R.id.img_bd, R.id.img_jh, R.id.img_back, R.id.img_xf})
    public void onClick(View view) {
        // One Intent is shared by the img_bd and img_xf branches, and each sets its own target
        // class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_bd:
                // img_bd needs a login, then a loaded master card (cardOrderId not empty), before
                // it opens activation for that card. Otherwise it shows a toast.
                if (!spUtil.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (!"".equals(cardOrderId)) {
                        intent.setClass(this, YCardActivationActivity.class);
                        intent.putExtra("xmid", cardOrderId);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(this, "暂无年卡,请先购买年卡");
                    }
                }
                break;
            case R.id.img_jh:
                // Toggles the menu: it opens a new popup when none exists or the current one is
                // hidden, and otherwise dismisses the open one.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    showPopupWindow();
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                break;
            /**
             * 充值,未激活时跳转激活界面
             */
            case R.id.img_xf:
                // Reads masterCardInfo directly, so this relies on a finished load. An inactive
                // card opens activation with its own order id; an active one starts a renewal
                // purchase.
                if (masterCardInfo.getStatus().equals("未激活")) {
                    intent.setClass(this, YCardActivationActivity.class);
                    intent.putExtra("xmid", masterCardInfo.getOrderId());
                    startActivity(intent);
                } else {
                    renewByPurchase(masterCardInfo.getOrderId());
                }
                break;
        }
    }

    /**
     * Posts renewByBuy for the order. The returned data string is used as the order id that
     * WxPayHelper pays for with the current token; a failure shows the server message.
     */
    private void renewByPurchase(String orderId) {

        OkGo.<Result<String>>post(ServerConfig.apiUrl("renewByBuy"))
                .params("token", spUtil.getToken())
                .params("orderId", orderId)
                .execute(new MCallBack<Result<String>>(this) {
                    @Override
                    public void onSuccess(Response<Result<String>> response) {
                        Result result = response.body();
                        if (result.isSuccess()) {
                            String orderId = (String) result.data;
                            new WxPayHelper(YCardListActivity.this).startPaymentForOrder(spUtil.getToken(), orderId);
                        } else {
                            ToastUtil.showToast(YCardListActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * The name and masked phone come from the stored user profile, not from info. The id line
     * joins the receiver name and idcard with two tabs, and each '-' in the start and end times
     * becomes '/'.
     */
    private void showCardInfo(YCardList.MasterCardInfoBean info) {
        tvZkid.setText("昵称 : " + spUtil.getUserInfo().getUserVo().getNickname());
        tvTel.setText("手机号 : " + CommonUtils.maskPhone(spUtil.getUserInfo().getUserVo().getPhone()));
        tvIDCard.setText(info.getReceiverName() + "\t\t" + info.getIdcard());
        tvTime.setText("开始时间: " + info.getStime().replace("-", "/") + " - 截止时间: " + info.getFtime().replace("-", "/"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from initView so that broadcasts no longer reach this finished
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
