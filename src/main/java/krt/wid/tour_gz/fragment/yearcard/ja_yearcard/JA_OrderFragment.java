/*
 * Lists the user's year-card orders in a RecyclerView and acts on the buttons inside each row. The
 * list comes from setOrders before the view is built; initView wraps it in JaOrderAdapter, and
 * refreshAdapter pushes the current list again after it is replaced. Row buttons send cancel or
 * renew requests through OkGo, open OrderDetailActivity or show JA_SendDialog, and bindItem
 * decides from each order's status which of these buttons a row shows.
 */
package krt.wid.tour_gz.fragment.yearcard.ja_yearcard;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.order.OrderDetailActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.yearcard.ja_yearcard.JA_OrderBean;
import krt.wid.tour_gz.bean.yearcard.ja_yearcard.RenewBean;
import krt.wid.tour_gz.view.yearcard.JA_SendDialog;

import unnamed.ImageLoadUtil;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import android.support.annotation.Nullable;
public class JA_OrderFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    List<JA_OrderBean> orders;
    JaOrderAdapter adapter;

    /**
     * Must be called before initView, which builds the adapter from this list.
     */
    public JA_OrderFragment setOrders(List<JA_OrderBean> orders) {
        this.orders = orders;
        return this;
    }

    public List<JA_OrderBean> getOrders() {
        return this.orders;
    }

    /**
     * Does nothing until initView has created the adapter.
     */
    public void refreshAdapter() {
        if (adapter != null)
            adapter.setNewData(orders);
    }

    @Override
    protected void initView(View view) {
        adapter = new JaOrderAdapter(orders);
        // Only views registered with addOnClickListener in bindItem reach this listener; position
        // is the row index in the adapter's data.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cancel:
                        // Cancels the order with the session token; on success the row is removed
                        // at the same position, otherwise the server message is shown.
                        PostRequest request = OkGo.post(ServerConfig.apiUrl("ticket/updateOrderCancle"))
                                .params("token", spUtil.getToken())
                                .params("orderId", JA_OrderFragment.this.adapter.getData().get(position).getOrderId());
                        request.execute(new MCallBack<Result<Object>>(getActivity()) {
                            @Override
                            public void onSuccess(Response<Result<Object>> response) {
                                Result<Object> result = response.body();
                                if (result.isSuccess()) {
                                    JA_OrderFragment.this.adapter.remove(position);
                                } else
                                    ToastUtil.showToast(mContext, result.msg);
                            }
                        });
                        break;
                    case R.id.fk:
                        // Opens the order's detail screen with type "1" and resultType 1, the same
                        // extras the renew path uses.
                        startActivity(new Intent(mContext, OrderDetailActivity.class)
                                .putExtra("type", "1")
                                .putExtra("resultType", 1)
                                .putExtra("orderId", JA_OrderFragment.this.adapter.getData().get(position).getOrderId()));
                        break;
                    case R.id.send:
                        // The same button either renews the card or opens the transfer dialog
                        if (!((TextView) view).getText().toString().equals("续费")) {
                            // Any label other than "续费", including the empty label, opens the
                            // transfer dialog for this order id; a disabled button sends no click
                            // at all.
                            new JA_SendDialog()
                                    .setInfo(JA_OrderFragment.this.adapter.getData().get(position).getOrderId())
                                    .show(getChildFragmentManager(), "");
                        } else {
                            // Renewal creates a new order, with orderType "APP"; on success the
                            // detail screen opens for the order id returned in the response, not
                            // the row's.
                            PostRequest request2 = OkGo.post(ServerConfig.apiUrl("ticket/insertOrderRenew"))
                                    .params("token", spUtil.getToken())
                                    .params("orderId", JA_OrderFragment.this.adapter.getData().get(position).getOrderId())
                                    .params("orderType", "APP");
                            request2.execute(new MCallBack<Result<RenewBean>>(getActivity()) {
                                @Override
                                public void onSuccess(Response<Result<RenewBean>> response) {
                                    Result<RenewBean> result2 = response.body();
                                    if (result2.isSuccess()) {
                                        startActivity(new Intent(mContext, OrderDetailActivity.class)
                                                .putExtra("orderId", result2.data.getOrderId())
                                                .putExtra("type", "1")
                                                .putExtra("resultType", 1));
                                    } else
                                        ToastUtil.showToast(mContext, result2.msg);
                                }
                            });
                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_ja_order;
    }

    // Hides the middle ten digits of an 18-digit ID number
    private String maskIdCard(String idCard) {
        // Example: "123456789012345678" becomes "1234****5678"; four asterisks replace ten digits,
        // so the result is shorter. Empty or null input is returned unchanged.
        if (!TextUtils.isEmpty(idCard))
            return idCard.replaceAll("(\\d{4})\\d{10}(\\d{4})", "$1****$2");
        return idCard;
    }

    class JaOrderAdapter extends BaseQuickAdapter<JA_OrderBean, BaseViewHolder> {

        public JaOrderAdapter(@Nullable List<JA_OrderBean> data) {
            super(R.layout.item_ja_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JA_OrderBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder holder, JA_OrderBean orderBean) {
            holder.setText(R.id.name, orderBean.getReceiverName()).setText(R.id.idcard, maskIdCard(orderBean.getReceiverIdCard()));
            ImageLoadUtil.loadImage(mContext, orderBean.getPicBack(), holder.getView(R.id.img));
            // Registers the three row buttons so their clicks reach the item-child listener set in
            // initView.
            holder.addOnClickListener(R.id.cancel).addOnClickListener(R.id.fk).addOnClickListener(R.id.send);

            // Status 10 shows cancel and fk and removes the send button; every other status hides
            // those two and shows remark, time and the send button.
            if (orderBean.getOrderStatus() == 10)
                holder.setVisible(R.id.remark, false).setVisible(R.id.time, false).setVisible(R.id.cancel, true).setVisible(R.id.fk, true).setGone(R.id.send, false);
            else {
                holder.setVisible(R.id.cancel, false).setVisible(R.id.fk, false).setVisible(R.id.remark, true).setVisible(R.id.time, true).setGone(R.id.send, true);
                // A recycled row starts again from the layout's empty, enabled send button.
                holder.setText(R.id.send, "");
                holder.getView(R.id.send).setEnabled(true);
                // Only statuses above 10 get a remark and a send label; below 10 the button stays
                // visible with no text.
                if (orderBean.getOrderStatus() > 10) {
                    holder.setText(R.id.remark, orderBean.getRemark());
                    // Not yet transferred and card type other than "3": the button offers
                    // transfer, so isTransfer "0" with cardtype "1" gives "转赠".
                    if (orderBean.getIsTransfer().equals("0") && !orderBean.getCardtype().equals("3")) {
                        holder.setText(R.id.send, "转赠");
                        holder.getView(R.id.send).setEnabled(true);
                    } else {
                        // Already transferred to a phone other than the receiver's mobile: the
                        // button is disabled. Otherwise fewer than 31 remaining days labels it for
                        // renewal, so day 30 gives "续费" while day 31 leaves it blank and enabled.
                        if (orderBean.getIsTransfer().equals("1") && !orderBean.getTransferPhone().equals(orderBean.getReceiverMobile())) {
                            holder.getView(R.id.send).setEnabled(false);
                        } else if (orderBean.getDay() < 31) {
                            holder.setText(R.id.send, "续费");
                            holder.getView(R.id.send).setEnabled(true);
                        }
                    }
                }
                // The validity date is shown for every status except 10.
                holder.setText(R.id.time, "有效日期至" + orderBean.getFtime());
            }
        }
    }
}
