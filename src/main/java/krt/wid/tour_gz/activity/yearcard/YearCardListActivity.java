/*
 * Shows the signed-in user's year cards, all fetched together from the queryCardOrderList
 * endpoint: one master card goes in the header views and the other cards go in a RecyclerView.
 * Each card's status string decides which button labels are drawn and what a tap does, and for
 * activated cards so does its lasttime value. The label logic in showMasterCard and fillCardView
 * must therefore stay in step with the click handlers. Renewal, transfer and activation each end
 * by calling loadCardList again, which redraws both areas. masterCardInfo holds the master card
 * from the latest successful load.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.YBuyActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.yearcard.YCardList;
import krt.wid.tour_gz.manager.MViewHolder;

import unnamed.ActivationCodeDialog;
import unnamed.CommonUtils;
import android.support.annotation.Nullable;
import unnamed.PhoneTransferDialog;
import unnamed.ServerConfig;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtil;
import unnamed.WxPayHelper;

//我的年卡
public class YearCardListActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.idcard)
    TextView idcard;

    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    /**
     * Created with no data in initView; each successful load replaces its contents.
     */
    MyAdapter adapter;
    /**
     * Null until the first successful load; while it is null, renewBySn sends nothing and the
     * master btn1 shows an error toast.
     */
    YCardList.MasterCardInfoBean masterCardInfo;

    @Override
    protected void onClick(View v) {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_year_card_list;
    }

    @Override
    public void initView() {
        recyclerView.setHasFixedSize(true);
        adapter = new MyAdapter(null);

        // Maps each button to an action by the same status and lasttime rules that fillCardView
        // uses for labels. An activated card with lasttime 15 shows transfer on btn2 and renew on
        // btn3, while lasttime 0 or 45 hides btn1 and puts record on btn2 and transfer on btn3.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // this.adapter is needed because the lambda parameter named adapter hides the field.
            YCardList.SecondaryCardListBean item = this.adapter.getData().get(position);

            switch (view.getId()) {
                case R.id.btn1:
                    startActivity(new Intent(this, DynamicRecordActivity.class).putExtra("orderId", item.getOrderId()));
                    break;
                case R.id.btn2:
                    if (item.getStatus().equals("已激活")) {
                        if (item.getLasttime() > 0 && item.getLasttime() <= 30) {
                            showTransferDialog(item.getOrderId());
                        } else {
                            startActivity(new Intent(this, DynamicRecordActivity.class).putExtra("orderId", item.getOrderId()));
                        }
                    } else {
                        // Expired and not-yet-activated cards label btn2 as transfer; for cards
                        // awaiting payment btn2 is hidden.
                        showTransferDialog(item.getOrderId());
                    }
                    break;
                case R.id.btn3:
                    if (item.getStatus().equals("已激活")) {
                        if (item.getLasttime() > 0 && item.getLasttime() <= 30) {
                            showRenewDialog(item.getOrderId());
                        } else {
                            showTransferDialog(item.getOrderId());
                        }
                    } else if (item.getStatus().equals("已过期")) {
                        showRenewDialog(item.getOrderId());
                    } else if (item.getStatus().equals("未激活")) {
                        // Request code 105 ties this to onActivityResult, which reloads the list
                        // only when activation returns RESULT_OK.
                        startActivityForResult(new Intent(this, YearCardActiveActivity.class).putExtra("orderId", item.getOrderId()), 105);
                    } else {
                        // Every status not matched above lands here; 待付款 (awaiting payment) is the
                        // one fillCardView labels as pay, and payment starts with the stored token
                        // and this card's order id.
                        WxPayHelper wxPayHelper = new WxPayHelper(this);
                        wxPayHelper.startPaymentForOrder(spUtil.getToken(), item.getOrderId());
                    }
                    break;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 105 && resultCode == RESULT_OK) {
            loadCardList(true);
        }
    }

    @Override
    public void loadData() {
        loadCardList(true);
    }

    /**
     * Posts the stored token and, on success, either redirects or redraws both card areas;
     * showDialog is handed to MCallBack with this activity, and every caller passes true.
     */
    private void loadCardList(boolean showDialog) {
        OkGo.<Result<YCardList>>post(ServerConfig.apiUrl("queryCardOrderList"))
                .params("token", spUtil.getToken())
                .execute(new MCallBack<Result<YCardList>>(this, showDialog) {
                    @Override
                    public void onSuccess(Response<Result<YCardList>> response) {
                        Result<YCardList> body = response.body();
                        if (body.isSuccess()) {
                            // An empty master order id means the account has no valid card, so the
                            // purchase screen opens, a toast asks the user to buy one and this
                            // screen finishes before any view is filled.
                            if (TextUtils.isEmpty(body.data.getMasterCardInfo().getOrderId())) {
                                startActivity(new Intent(YearCardListActivity.this, YBuyActivity.class));
                                ToastUtil.showToast(YearCardListActivity.this, "当前账号没有有效年卡,请前往购买！");
                                finish();
                                return;
                            }
                            // Stored before showMasterCard runs, so the header listeners that read
                            // this field find it set.
                            masterCardInfo = body.data.getMasterCardInfo();
                            showMasterCard(body.data.getMasterCardInfo());
                            // setNewData replaces the whole secondary list, so cards dropped by
                            // the server disappear.
                            adapter.setNewData(body.data.getSecondaryCardList());
                        } else {
                            ToastUtil.showToast(YearCardListActivity.this, body.msg);
                        }
                    }
                });
    }

    /**
     * Redraws the header for the master card, which has no transfer action and no awaiting-payment
     * branch. Any status other than the three handled leaves _status empty and the buttons as they
     * were.
     */
    private void showMasterCard(YCardList.MasterCardInfoBean item) {
        btn1.setBackground(CommonUtils.createRoundedDrawable("#ffffff", 0, 10.0F));
        btn2.setBackground(CommonUtils.createRoundedDrawable("#ffffff", 0, 10.0F));
        String _status = "";
        switch (item.getStatus()) {
            case "已激活":
                _status = "有效";
                // Renewal is offered only when lasttime lies in 1..30; 30 shows record and renew,
                // while 31 hides btn1 and turns btn2 into the record button.
                if (item.getLasttime() > 0 && item.getLasttime() <= 30) {
                    btn1.setVisibility(View.VISIBLE);
                    btn1.setText("动态记录");
                    btn2.setText("续费");
                } else {
                    btn1.setVisibility(View.GONE);
                    btn2.setText("动态记录");
                }
                break;
            case "已过期":
                _status = "失效";
                btn1.setVisibility(View.VISIBLE);
                btn1.setText("动态记录");
                btn2.setText("续费");
                break;
            case "未激活":
                _status = "未激活";
                btn1.setVisibility(View.GONE);
                btn2.setText("激活");

                break;
        }

        name.setText(item.getReceiverName());
        idcard.setText(item.getIdcard());
        status.setBackground(CommonUtils.createStrokedDrawable("#00000000", 0, 40.0F, 2, "#ffffff"));
        status.setText(_status);
        num.setText("卡\t\t\t号  " + item.getCardNum());
        time.setText("有效期至  " + item.getFtime());
        // btn1 reads the field rather than the item parameter, so it follows the latest stored
        // master card.
        btn1.setOnClickListener(v -> {
            if (masterCardInfo != null) {
                startActivity(new Intent(this, DynamicRecordActivity.class).putExtra("orderId", masterCardInfo.getOrderId()));
            } else {
                ToastUtil.showToast(YearCardListActivity.this, "获取年卡信息失败,请重试！");
            }
        });
        // Listeners are replaced on every load, so they act on the item from the latest response.
        btn2.setOnClickListener(v -> {

            if (item.getStatus().equals("已激活")) {
                if (item.getLasttime() > 0 && item.getLasttime() <= 30) {
                    showRenewDialog(item.getOrderId());
                } else {
                    startActivity(new Intent(this, DynamicRecordActivity.class).putExtra("orderId", masterCardInfo.getOrderId()));
                }
            } else if (item.getStatus().equals("已过期")) {
                showRenewDialog(item.getOrderId());
            } else {
                // Reached for not-activated cards and any unhandled status; a RESULT_OK return
                // with request 105 triggers a reload.
                startActivityForResult(new Intent(this, YearCardActiveActivity.class).putExtra("orderId", item.getOrderId()), 105);
            }
        });
    }

    /**
     * The dialog calls back with a type and a code: type 1 renews this order with the code through
     * renewBySn, and any other type opens the purchase screen instead.
     */
    private void showRenewDialog(String orderId) {
        ActivationCodeDialog activationCodeDialog = new ActivationCodeDialog(YearCardListActivity.this, (type, sn) -> {
            if (type == 1) {
                renewBySn(sn, orderId);
            } else {
                startActivity(new Intent(YearCardListActivity.this, YBuyActivity.class));
            }
        });
        // A ColorDrawable of 0 is fully transparent, so only the dialog's own layout shows.
        activationCodeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activationCodeDialog.show();
    }


    /**
     * Sends the entered phone number with the order id to updateTransfer; the server message is
     * shown whatever the outcome, and success reloads both card areas.
     */
    private void showTransferDialog(String orderId) {
        PhoneTransferDialog phoneTransferDialog = new PhoneTransferDialog(YearCardListActivity.this, phone -> {
            OkGo.<Result<Object>>post(ServerConfig.apiUrl("updateTransfer"))
                    .params("token", spUtil.getToken())
                    .params("user", "")
                    .params("orderId", orderId)
                    .params("toUserPhone", phone)
                    .execute(new MCallBack<Result<Object>>(YearCardListActivity.this) {
                        @Override
                        public void onSuccess(Response<Result<Object>> response) {
                            Result<Object> body = response.body();
                            ToastUtil.showToast(YearCardListActivity.this, body.msg);
                            if (body.isSuccess()) {
                                loadCardList(true);
                            } else {
                                ToastUtil.showToast(YearCardListActivity.this, body.msg);
                            }
                        }
                    });
        });
        phoneTransferDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        phoneTransferDialog.show();
    }


    /**
     * Posts the code and order id to renewBySN; success shows a toast and reloads, and failure
     * shows the server message.
     */
    private void renewBySn(String sn, String orderId) {
        // Skips the request until a load has set masterCardInfo, though the order renewed is the
        // one passed in.
        if (masterCardInfo == null) {
            return;
        }
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("renewBySN"))
                .params("token", spUtil.getToken())
                .params("sn", sn)
                .params("orderId", orderId)
                .execute(new MCallBack<Result<Object>>(this) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> body = response.body();
                        if (body.isSuccess()) {
                            ToastUtil.showToast(YearCardListActivity.this, "续费成功！");
                            loadCardList(true);
                        } else {
                            ToastUtil.showToast(YearCardListActivity.this, body.msg);
                        }
                    }
                });
    }


    /**
     * Binds each secondary card to item_year_card_list and registers all three buttons as child
     * clicks, so taps reach the handler set in initView.
     */
    public class MyAdapter extends BaseQuickAdapter<YCardList.SecondaryCardListBean, MViewHolder> {

        public MyAdapter(@Nullable List<YCardList.SecondaryCardListBean> data) {
            super(R.layout.item_year_card_list, data);
        }

        @Override
        protected void convert(MViewHolder holder, YCardList.SecondaryCardListBean item) {
            fillCardView(holder, item);
        }

        protected void fillCardView(MViewHolder m, YCardList.SecondaryCardListBean item) {
            // Name and id number are masked for cards not activated or awaiting payment.
            m.setText(R.id.name, (item.getStatus().equals("未激活") || item.getStatus().equals("待付款")) ? "***" : item.getReceiverName())
                    .setText(R.id.idcard, (item.getStatus().equals("未激活") || item.getStatus().equals("待付款")) ? "*******  ****  **** ****" : item.getIdcard())
                    .setText(R.id.cardId, "卡\t\t\t号 " + item.getCardNum())
                    .addOnClickListener(R.id.btn1)
                    .addOnClickListener(R.id.btn2)
                    .addOnClickListener(R.id.btn3);
            m.getView(R.id.btn1).setBackgroundDrawable(CommonUtils.createStrokedDrawable("#f1faff", 0, 10.0F, 2, "#50aef7"));
            m.getView(R.id.btn2).setBackgroundDrawable(CommonUtils.createStrokedDrawable("#f1faff", 0, 10.0F, 2, "#50aef7"));
            m.getView(R.id.btn3).setBackgroundDrawable(CommonUtils.createStrokedDrawable("#f1faff", 0, 10.0F, 2, "#50aef7"));

            // Activated, not-activated and awaiting-payment cards share one status image; expired
            // and any other status get the second.
            if (item.getStatus().equals("已激活") || item.getStatus().equals("未激活") || item.getStatus().equals("待付款")) {
                ((ImageView) m.getView(R.id.status_img)).setImageResource(R.mipmap.card_04_03);
            } else {
                ((ImageView) m.getView(R.id.status_img)).setImageResource(R.mipmap.card_04_04);
            }

            // only an expired card shows the grey status colour
            boolean isValide = false;
            // Rows are reused, so btn2 is made visible again here because the awaiting-payment
            // case hides it; each named case sets btn1 visibility itself.
            m.getView(R.id.btn2).setVisibility(View.VISIBLE);
            String _status = "";
            switch (item.getStatus()) {
                case "已激活":
                    isValide = true;
                    _status = "有效";
                    m.setText(R.id.time, "有效期至: " + item.getFtime());

                    if (item.getLasttime() > 0 && item.getLasttime() <= 30) {
                        m.getView(R.id.btn1).setVisibility(View.VISIBLE);
                        ((TextView) m.getView(R.id.btn1)).setText("动态记录");
                        ((TextView) m.getView(R.id.btn2)).setText("转赠");
                        ((TextView) m.getView(R.id.btn3)).setText("续费");
                    } else {
                        m.getView(R.id.btn1).setVisibility(View.GONE);
                        ((TextView) m.getView(R.id.btn2)).setText("动态记录");
                        ((TextView) m.getView(R.id.btn3)).setText("转赠");
                    }

                    break;
                case "已过期":
                    isValide = false;
                    _status = "失效";
                    m.setText(R.id.time, "有效期至: " + item.getFtime());
                    m.getView(R.id.btn1).setVisibility(View.VISIBLE);
                    ((TextView) m.getView(R.id.btn1)).setText("动态记录");
                    ((TextView) m.getView(R.id.btn2)).setText("转赠");
                    ((TextView) m.getView(R.id.btn3)).setText("续费");
                    break;
                case "未激活":
                    isValide = true;
                    _status = "未激活";
                    m.getView(R.id.btn1).setVisibility(View.GONE);
                    ((TextView) m.getView(R.id.btn2)).setText("转赠");
                    ((TextView) m.getView(R.id.btn3)).setText("激活");
                    m.setText(R.id.time, "有效期至: 未激活");
                    break;
                // Only btn3 remains, and its tap reaches the payment branch of the click handler.
                case "待付款":
                    isValide = true;
                    _status = "未付款";
                    m.getView(R.id.btn1).setVisibility(View.GONE);
                    m.getView(R.id.btn2).setVisibility(View.GONE);
                    m.setText(R.id.btn3, "付款");
                    m.setText(R.id.time, "有效期至: 未付款");
                    break;
                // Unknown statuses keep the blue colour with an empty status label, and their
                // button texts and btn1 visibility stay as the reused row left them.
                default:
                    isValide = true;
                    break;
            }
            // Border and text share one colour: blue #2baff0 when isValide is true, grey #939699
            // otherwise.
            m.getView(R.id.status).setBackground(CommonUtils.createStrokedDrawable("#00000000", 0, 40.0F, 2, isValide ? "#2baff0" : "#939699"));
            ((TextView) m.getView(R.id.status)).setText(_status);
            ((TextView) m.getView(R.id.status)).setTextColor(Color.parseColor(isValide ? "#2baff0" : "#939699"));
        }
    }
}
