/*
 * Shows a paged, pull-to-refresh list of orders filtered by the integer state passed through
 * newInstance. Taps on each row's buttons become server calls, dialogs or other screens, chosen by
 * the order's status string. loadOrders is the single fetch path: refresh, load-more and both
 * local broadcasts set or advance the shared page counter before calling it, and its callbacks
 * either replace or append adapter data. Status changes go through updateOrderStatus, which on
 * success broadcasts the order action so registered lists reload from page zero. The receivers
 * registered in initView are removed in onDestroyView.
 */
package krt.wid.tour_gz.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Collection;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.buyflow.AfterSaleDetailActivity;
import krt.wid.tour_gz.activity.buyflow.NewAddEvaluateActivity;
import krt.wid.tour_gz.activity.buyflow.NewOrderDetailActivity;
import krt.wid.tour_gz.activity.buyflow.PayCenterActivity;
import krt.wid.tour_gz.adapter.NewOrderAdapter;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.buyflow.NewOrderBean;
import krt.wid.tour_gz.view.VerificationCodeInput;

import unnamed.QrCodeDialog;
import unnamed.DividerItemDecoration;
import unnamed.ToastUtil;
import unnamed.JsonUtils;
import unnamed.CommonUtils;
import unnamed.ServerConfig;

/**
 * <p>
 * 订单列表，按状态筛选
 */
public class NewOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created with no data; only loadOrders fills or appends to it.
     */
    private NewOrderAdapter adapter;
    /**
     * Filter read from the arguments in initView. The value -1 selects the returnGoodsList
     * endpoint; any other value is sent as the state parameter of queryMyOrderList.
     */
    private int state;
    private BroadcastReceiver orderReceiver;
    private BroadcastReceiver payReceiver;
    /**
     * Zero-based page index sent with every list request. It is reset to 0 before a full reload,
     * incremented for load-more, and decremented again when a later page fails.
     */
    private int page = 0;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Stores the filter in the arguments bundle so that initView can read it back under the key
     * "state".
     */
    public static NewOrderFragment newInstance(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        NewOrderFragment fragment = new NewOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_neworder;
    }

    @Override
    protected void initView(View view) {
        swipe.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        swipe.setOnRefreshListener(this);
        // Read before any load so that loadOrders picks the right endpoint; if the fragment was
        // not built through newInstance, getArguments returns null here.
        state = getArguments().getInt("state");

        adapter = new NewOrderAdapter(null);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.shape_divider));

        // Links load-more to this recycler; the adapter then calls onLoadMoreRequested when the
        // end of the list is reached.
        adapter.setOnLoadMoreListener(this, recycler);

        IntentFilter orderFilter = new IntentFilter();
        orderFilter.addAction("action.order");
        // Any order-change broadcast in the app resets to the first page and reloads with the
        // loading indicator.
        orderReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                page = 0;
                loadOrders(true);
            }
        };
        // Registered on the LocalBroadcastManager for mContext; onDestroyView unregisters both
        // receivers from the same manager.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(orderReceiver, orderFilter);

        IntentFilter payFilter = new IntentFilter();
        payFilter.addAction("action.wx.pay");
        // Does the same reload as orderReceiver, but is triggered by the pay action broadcast.
        payReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                page = 0;
                loadOrders(true);
            }
        };

        LocalBroadcastManager.getInstance(mContext).registerReceiver(payReceiver, payFilter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The tapped row's bean; the cast assumes every adapter item is a GoodsInfoBean.
                final NewOrderBean.GoodsInfoBean goodsInfo = (NewOrderBean.GoodsInfoBean) adapter.getItem(i);
                switch (view.getId()) {
                    case R.id.linear:
                        // A row with status -1 opens the after-sale detail by item id. Every other
                        // status opens the order detail keyed by orderId and passes the choice
                        // type, status, write code, and shop name and phone as extras.
                        if (goodsInfo.getOrderStatus().equals("-1")) {
                            mContext.startActivity(new Intent(getActivity(), AfterSaleDetailActivity.class).putExtra("id", goodsInfo.getId()));
                        } else {
                            mContext.startActivity(new Intent(getActivity(), NewOrderDetailActivity.class)
                                    .putExtra("orderCode", goodsInfo.getOrderId())
                                    .putExtra("goodsChoiceType", goodsInfo.getGoodsChoiceType())
                                    .putExtra("orderStatus", goodsInfo.getOrderStatus())
                                    .putExtra("writeCode", goodsInfo.getWriteCode())
                                    .putExtra("shopname", goodsInfo.getProviderName())
                                    .putExtra("shopphone", goodsInfo.getEnterPricePhone()));
                        }
                        break;
                    // What the cancel button does also depends on status; see
                    // handleOrderExtraAction.
                    case R.id.cancel:
                        handleOrderExtraAction(goodsInfo);
                        break;
                    case R.id.paymoney:
                        handleOrderAction(goodsInfo);
                        break;
                    case R.id.Tel:
                        CommonUtils.callPhoneWithPermission(mContext, goodsInfo.getEnterPricePhone());
                        break;
                }
            }
        });
    }

    /**
     * Handles the primary button by branching on the status string; unmatched statuses do nothing.
     * For example, status 20 with goodsChoiceType 0 dials the merchant, and any other choice type
     * shows the verification QR dialog.
     */
    private void handleOrderAction(final NewOrderBean.GoodsInfoBean goodsInfo) {
        switch (goodsInfo.getOrderStatus()) {
            case "10": // 前往支付
                // Checks the order with the server first. Only a success result opens the pay
                // screen with order type and type both "0"; otherwise the server message is shown.
                OkGo.<Result<Object>>post(ServerConfig.apiUrl("seckill/seckillGoodsCount"))
                        .params("token", spUtil.getToken())
                        .params("orderId", goodsInfo.getOrderId())
                        .execute(new MCallBack<Result<Object>>(getActivity()) {
                            @Override
                            public void onSuccess(Response<Result<Object>> response) {
                                Result result = response.body();
                                if (result.isSuccess()) {
                                    startActivity(new Intent(getActivity(), PayCenterActivity.class)
                                            .putExtra("orderType", "0")
                                            .putExtra("orderCode", goodsInfo.getOrderId())
                                            .putExtra("type", "0"));
                                } else {
                                    ToastUtil.showToast(mContext, result.msg);
                                }
                            }
                        });
                break;
            case "20": // 联系商家或展示核销二维码
                // goodsChoiceType 0 takes the phone path here and the confirm-receipt path under
                // status 30; every other type uses the QR dialog in both cases.
                if (goodsInfo.getGoodsChoiceType().equals("0")) {
                    CommonUtils.callPhoneWithPermission(getActivity(), goodsInfo.getEnterPricePhone());
                } else {
                    showQrcodeDialog(goodsInfo.getValidationImg());
                }
                break;
            case "30": // 确认收货
                if (goodsInfo.getGoodsChoiceType().equals("0")) {
                    new AlertDialog.Builder(mContext).setTitle("确认收货").setMessage("您确定已收货吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Sends state 3 with empty codes; on success updateOrderStatus
                                    // shows the receipt toast and broadcasts a reload.
                                    updateOrderStatus("3", goodsInfo.getOrderId(), "", "", false);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    showQrcodeDialog(goodsInfo.getValidationImg());
                }
                break;
            case "40": // 去评价
                startActivity(new Intent(getActivity(), NewAddEvaluateActivity.class).putExtra("id", goodsInfo.getOrderId()));
                break;
            case "-1": // 售后进度
                // Return statuses -1, 5 and 6 call the merchant; any other return status opens the
                // after-sale detail for the item id.
                if (goodsInfo.getGoodsReturnStatus().equals("-1") || goodsInfo.getGoodsReturnStatus().equals("5") || goodsInfo.getGoodsReturnStatus().equals("6")) {
                    CommonUtils.callPhoneWithPermission(getActivity(), goodsInfo.getEnterPricePhone());
                } else {
                    getActivity().startActivity(new Intent(getActivity(), AfterSaleDetailActivity.class).putExtra("id", goodsInfo.getId()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the secondary (cancel) button, also keyed on status. Status 20 and unknown values do
     * nothing, and status 30 acts only when goodsChoiceType is 0.
     */
    private void handleOrderExtraAction(final NewOrderBean.GoodsInfoBean goodsInfo) {
        switch (goodsInfo.getOrderStatus()) {
            case "10": // 取消订单
                new AlertDialog.Builder(mContext).setTitle("取消订单").setMessage("确定取消该订单吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // State 1 selects the cancel-success toast in updateOrderStatus.
                                updateOrderStatus("1", goodsInfo.getOrderId(), "", "", false);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case "30": // 查看物流
                if (goodsInfo.getGoodsChoiceType().equals("0")) {
                    showLogistics(goodsInfo.getOrderId());
                }
                break;
            case "40": // 拨打电话
                CommonUtils.callPhoneWithPermission(mContext, goodsInfo.getEnterPricePhone());
                break;
            case "-1": // 售后进度
                getActivity().startActivity(new Intent(getActivity(), AfterSaleDetailActivity.class).putExtra("id", goodsInfo.getId()));
                break;
            default:
                break;
        }
    }

    private void showQrcodeDialog(String qrUrl) {
        // Takes everything after the first question mark as the uuid, so "a.png?abc" gives "abc".
        // With no question mark, indexOf returns -1, so substring(0) keeps the whole string.
        String uuid = qrUrl.substring(qrUrl.indexOf("?") + 1);
        OkGo.<Result<String>>post(ServerConfig.qrCodeApiUrl("selectQrcode"))
                .params("uuid", uuid)
                .params("type", "APP")
                .execute(new MCallBack<Result<String>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<Result<String>> response) {
                        Result result = response.body();
                        if (result.isSuccess()) {
                            // Shows the returned string in the QR dialog; closing the dialog
                            // reloads from page 0 without the loading indicator.
                            new QrCodeDialog(mContext, (String) result.data).setDismissListener(new QrCodeDialog.OnQrDismissListener() {
                                @Override
                                public void onDismiss() {
                                    page = 0;
                                    loadOrders(false);
                                }
                            }).show();
                        } else {
                            ToastUtil.showToast(mContext, result.msg);
                        }
                    }
                });
    }

    /**
     * Builds a dialog in which the typed code must equal the expected code before state 2 is sent.
     */
    private void showWriteOffDialog(final String orderId, final String code) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_inputhx, null);
        final TextView hxmTxt = dialogView.findViewById(R.id.hxm_txt);
        VerificationCodeInput codeinput = dialogView.findViewById(R.id.codeinput);
        TextView sure = dialogView.findViewById(R.id.sure);
        hxmTxt.setText(code);
        // The tag holds the typed code; starting it empty keeps getTag non-null if sure is pressed
        // before the input completes.
        hxmTxt.setTag("");

        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        codeinput.setOnCompleteListener(new VerificationCodeInput.OnCompleteListener() {
            @Override
            public void onComplete(String str) {
                hxmTxt.setTag(str);
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a match, state 2 is sent with both the typed and the expected code, and the
                // dialog closes. A mismatch leaves the dialog open and shows an error toast.
                if (hxmTxt.getTag().equals(code)) {
                    updateOrderStatus("2", orderId, String.valueOf(hxmTxt.getTag()), code, false);
                    dialog.dismiss();
                } else {
                    ToastUtil.showToast(getActivity(), "请输入正确的核销码");
                }
            }
        });
    }

    /**
     * Requests a tracking page for the order, reads the url field from the returned JSON, and
     * opens it in the web view screen.
     */
    private void showLogistics(String orderId) {
        OkGo.<Result<JsonObject>>post(ServerConfig.apiUrl("lookLogistics"))
                .headers("token", spUtil.getToken())
                .params("order_id", orderId)
                .execute(new MCallBack<Result<JsonObject>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<Result<JsonObject>> response) {
                        Result result = response.body();
                        if (result.isSuccess()) {
                            String url = JsonUtils.getString(((JsonObject) result.data).toString(), "url");
                            mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", url).putExtra("title", "查看物流"));
                        } else {
                            ToastUtil.showToast(mContext, result.msg);
                        }
                    }
                });
    }

    @Override
    protected void loadData() {
        page = 0;
        loadOrders(true);
    }

    /**
     * Requests the current page for the filter and passes showLoading to MCallBack. Both branches
     * handle the response the same way and treat fewer than 10 items as the last page.
     */
    private void loadOrders(final boolean showLoading) {
        if (state == -1) {
            OkGo.<Result<List<NewOrderBean.GoodsInfoBean>>>post(ServerConfig.apiUrl("returnGoodsList"))
                    .headers("token", spUtil.getToken())
                    .params("page", page + "")
                    .execute(new MCallBack<Result<List<NewOrderBean.GoodsInfoBean>>>(getActivity(), showLoading) {
                        @Override
                        public void onSuccess(Response<Result<List<NewOrderBean.GoodsInfoBean>>> response) {
                            Result result = response.body();
                            // Stops the pull-to-refresh spinner whether the server reported
                            // success or failure.
                            if (swipe.isRefreshing()) {
                                swipe.setRefreshing(false);
                            }
                            if (result.isSuccess()) {
                                // Page 0 replaces the list. An empty result clears it and shows
                                // the empty-order layout. Otherwise a page of, say, 7 items ends
                                // load-more, while exactly 10 leaves it enabled.
                                if (page == 0) {
                                    if (((List) result.data).isEmpty()) {
                                        adapter.setNewData(null);
                                        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_emptyorder, null));
                                    } else {
                                        adapter.setNewData((List) result.data);
                                        if (((List) result.data).size() < 10) {
                                            adapter.loadMoreEnd();
                                        } else {
                                            adapter.setEnableLoadMore(true);
                                        }
                                    }
                                } else {
                                    // Later pages append: page 1 returning 10 rows keeps load-more
                                    // on, and a following page of 3 rows ends it.
                                    adapter.loadMoreComplete();
                                    adapter.addData((Collection) result.data);
                                    if (((List) result.data).size() < 10) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.setEnableLoadMore(true);
                                    }
                                }
                            } else {
                                // A failed later page rolls page back so that the next load-more
                                // retries the same index. A failed first page only shows the
                                // message.
                                if (page > 0) {
                                    page--;
                                    adapter.loadMoreFail();
                                }
                                ToastUtil.showToast(getActivity(), result.msg);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Re-enables pull-to-refresh, which onLoadMoreRequested turned off,
                            // once the request ends.
                            swipe.setEnabled(true);
                        }
                    });
        } else {
            // Same flow as above, except the list is the goodsInfo of a NewOrderBean and the
            // filter is sent as the state parameter.
            OkGo.<Result<NewOrderBean>>post(ServerConfig.apiUrl("queryMyOrderList"))
                    .params("page", page + "")
                    .params("state", String.valueOf(state))
                    .headers("token", spUtil.getToken())
                    .execute(new MCallBack<Result<NewOrderBean>>(getActivity(), showLoading) {
                        @Override
                        public void onSuccess(Response<Result<NewOrderBean>> response) {
                            Result result = response.body();
                            if (swipe.isRefreshing()) {
                                swipe.setRefreshing(false);
                            }
                            if (result.isSuccess()) {
                                if (page == 0) {
                                    if (((NewOrderBean) result.data).getGoodsInfo().isEmpty()) {
                                        adapter.setNewData(null);
                                        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_emptyorder, null));
                                    } else {
                                        adapter.setNewData(((NewOrderBean) result.data).getGoodsInfo());
                                        if (((NewOrderBean) result.data).getGoodsInfo().size() < 10) {
                                            adapter.loadMoreEnd();
                                        } else {
                                            adapter.setEnableLoadMore(true);
                                        }
                                    }
                                } else {
                                    adapter.loadMoreComplete();
                                    adapter.addData(((NewOrderBean) result.data).getGoodsInfo());
                                    if (((NewOrderBean) result.data).getGoodsInfo().size() < 10) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.setEnableLoadMore(true);
                                    }
                                }
                            } else {
                                if (page > 0) {
                                    page--;
                                    adapter.loadMoreFail();
                                }
                                ToastUtil.showToast(getActivity(), result.msg);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            swipe.setEnabled(true);
                        }
                    });
        }
    }

    /**
     * Sends a status change; the state parameter here hides the field of the same name. Null or
     * empty codes are sent as empty strings. On success the toast is chosen by state (2 for
     * write-off, 1 for cancel, any other for receipt), and action.order is broadcast, which
     * reaches orderReceiver and reloads this list.
     */
    private void updateOrderStatus(final String state, String orderId, String hxm, String writeCode, boolean showLoading) {
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("updateOrderById"))
                .headers("token", spUtil.getToken())
                .params("state", state)
                .params("order_id", orderId)
                .params("writeCode", TextUtils.isEmpty(writeCode) ? "" : writeCode)
                .params("hxm", TextUtils.isEmpty(hxm) ? "" : hxm)
                .execute(new MCallBack<Result<Object>>(getActivity(), showLoading) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result result = response.body();
                        if (result.isSuccess()) {
                            if (state.equals("2")) {
                                ToastUtil.showToast(mContext, "核销成功");
                            } else if (state.equals("1")) {
                                ToastUtil.showToast(mContext, "取消订单成功");
                            } else {
                                ToastUtil.showToast(mContext, "确认收货成功");
                            }
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action.order"));
                        } else {
                            ToastUtil.showToast(mContext, result.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so a recreated view registers fresh receivers
        // after the old ones are removed.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(orderReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(payReceiver);
    }

    @Override
    public void onRefresh() {
        page = 0;
        loadOrders(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances page before fetching and blocks pull-to-refresh until onFinish, so a refresh
        // cannot reset page while the next page is loading.
        page++;
        swipe.setEnabled(false);
        loadOrders(false);
    }
}
