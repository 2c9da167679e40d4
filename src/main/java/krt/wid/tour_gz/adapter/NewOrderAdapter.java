/*
 * Binds each order to a row with the shop name, its goods list, a total line and action buttons.
 * The labels and visibility of the buttons depend on the order status code and, for some codes, on
 * the goods choice type. The buttons are registered as child clicks, so what they do is decided by
 * the adapter's child click listener.
 */
package krt.wid.tour_gz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.buyflow.GoodsInfo;
import krt.wid.tour_gz.bean.buyflow.NewOrderBean;
import krt.wid.tour_gz.manager.MViewHolder;
import krt.wid.tour_gz.view.OrderLayout;

import unnamed.ImageLoadUtil;

public class NewOrderAdapter extends BaseQuickAdapter<NewOrderBean.GoodsInfoBean, MViewHolder> {

    public NewOrderAdapter(List data) {
        super(R.layout.item_orderitem, data);
    }

    @Override
    protected void convert(MViewHolder helper, NewOrderBean.GoodsInfoBean item) {
        convertOrder(helper, item);
    }

    protected void convertOrder(MViewHolder helper, final NewOrderBean.GoodsInfoBean item) {

        helper.setText(R.id.shop_name, item.getProviderName());
        OrderLayout orderLayout = helper.getView(R.id.orderlayout);
        // The goods list is passed to the OrderLayout with an empty listener, so tapping a goods
        // entry in this row does nothing here.
        orderLayout.setData(item.getChildGoodsList(), false, 0, new OrderLayout.OnGoodsInfoListener() {
            @Override
            public void onGoodsInfoClick(GoodsInfo goodsInfo) {

            }
        });

        // For 3 goods totalling 59.9, the total reads 共3件商品 合计:￥59.9元. Clicks on paymoney, cancel,
        // Tel and linear are passed to the adapter's child click listener.
        helper
                .setText(R.id.allprice, "共" + item.getGoodsSumCount() + "件商品 合计:￥" + item.getTotalPrice() + "元")
                .setText(R.id.state, item.getOrderCaption())
                .addOnClickListener(R.id.paymoney)
                .addOnClickListener(R.id.cancel)
                .addOnClickListener(R.id.Tel)
                .addOnClickListener(R.id.linear)


        ;

        // Shared defaults are restored before the status branches because rows are recycled;
        // without this step a row could keep, for example, the hidden buttons of a status 50
        // order.
        helper.setVisible(R.id.view, true)
                .setGone(R.id.paymoney, true)
                .setGone(R.id.allprice, true)
                .setVisible(R.id.thstate_rev, false);
        // getOrderStatus must be non-null because equals is called on it. Status 10 shows the pay
        // and cancel-order buttons, statuses 20 to 40 vary with goods choice type 0, and a status
        // that matches no branch keeps the defaults.
        if (item.getOrderStatus().equals("10")) {
            helper.setText(R.id.paymoney, "付款")
                    .setText(R.id.cancel, "取消订单")
                    .setGone(R.id.cancel, true)
                    .setGone(R.id.Tel, false);
        } else if (item.getOrderStatus().equals("20")) {
            if (item.getGoodsChoiceType().equals("0")) {
                helper.setText(R.id.paymoney, "联系商家")
                        .setGone(R.id.cancel, false)
                        .setGone(R.id.Tel, false);
            } else {
                helper.setText(R.id.paymoney, "核销")
                        .setGone(R.id.cancel, false)
                        .setGone(R.id.Tel, false);
            }
        } else if (item.getOrderStatus().equals("30")) {
            if (item.getGoodsChoiceType().equals("0")) {
                helper.setText(R.id.paymoney, "确认收货")
                        .setText(R.id.cancel, "查看物流")
                        .setGone(R.id.cancel, true)
                        .setGone(R.id.Tel, true);
            } else {
                helper.setText(R.id.paymoney, "核销")
                        .setGone(R.id.cancel, false)
                        .setGone(R.id.Tel, false);
            }
        } else if (item.getOrderStatus().equals("40")) {
            if (item.getGoodsChoiceType().equals("0")) {
                helper.setText(R.id.paymoney, "评价")
                        .setText(R.id.cancel, "联系商家")
                        .setGone(R.id.cancel, true)
                        .setGone(R.id.Tel, false);
            } else {
                helper.setText(R.id.paymoney, "评价")
                        .setGone(R.id.cancel, false)
                        .setGone(R.id.Tel, false);
            }
        } else if (item.getOrderStatus().equals("50")) {
            // Status 50 hides the divider view and both action buttons.
            helper.setVisible(R.id.view, false)
                    .setGone(R.id.paymoney, false)
                    .setGone(R.id.cancel, false);

        } else if (item.getOrderStatus().equals("-1")) {
            // Status -1 is the return flow: the total is hidden and the return state row, with its
            // title, is shown in its place.
            helper.setGone(R.id.allprice, false)
                    .setVisible(R.id.thstate_rev, true)
                    .setText(R.id.thstate, item.getGoodsReturnTitle())
            ;
            // Return status -1, 5 or 6 shows the contact-merchant and after-sales-detail buttons
            // with the shtk image; any other return status shows only the contact button, with the
            // shth image.
            if (item.getGoodsReturnStatus().equals("-1") || item.getGoodsReturnStatus().equals("5") || item.getGoodsReturnStatus().equals("6")) {
                helper.setVisible(R.id.paymoney, true)
                        .setText(R.id.paymoney, "联系商家")
                        .setVisible(R.id.cancel, true)
                        .setText(R.id.cancel, "售后详情");
                ImageLoadUtil.loadImage(mContext, R.mipmap.shtk, helper.getView(R.id.thstate_img));
            } else {
                helper.setVisible(R.id.paymoney, true)
                        .setText(R.id.paymoney, "联系商家")
                        .setGone(R.id.cancel, false);
                ImageLoadUtil.loadImage(mContext, R.mipmap.shth, helper.getView(R.id.thstate_img));

            }
        }
    }
}
