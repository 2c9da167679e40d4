/*
 * Shows one card per shop on an order-confirmation screen, with the shop name, the summed price of
 * its goods, a goods count, an editable message and a ConformOrderLayout holding the goods. Typing
 * in the message field writes straight into the bound ShopCartBean, so the data list itself holds
 * every entered message. A quantity change inside the layout updates that shop's first good,
 * reports the message through MessageListener and rebinds every row. Express clicks go to
 * ItemCountListener with the row index corrected for headers. The enabled flag is passed to the
 * layout only at bind time, while both listeners are read when their events fire.
 */
package krt.wid.tour_gz.adapter.buyflow;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.GoodItem;
import krt.wid.tour_gz.bean.ShopCartBean;
import krt.wid.tour_gz.view.buyflow.ConformOrderLayout;

import unnamed.CommonUtils;
import android.support.annotation.Nullable;
/**
 * 确认订单adapter
 */

public class ConformOrderAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {

    /**
     * Fixed at construction and passed unchanged to every row's ConformOrderLayout.
     */
    private boolean editMode = false;
    private MessageListener messageListener;
    private ItemCountListener countListener;
    /**
     * Defaults to false and is handed to each layout as its last setData argument, so a later
     * change shows only after rows rebind.
     */
    private boolean enabled;

    public interface MessageListener {
        void onMessageChanged(String msg);
    }

    public interface ItemCountListener {
        /**
         * op is the id from the express click, position is the data index (layout position minus
         * header count), and head is the header count itself.
         */
        void onCountChanged(int op, int position,int head);
    }

    public ConformOrderAdapter(@Nullable List<ShopCartBean> data, boolean edit) {
        super(R.layout.item_conform_order, data);
        this.editMode = edit;
    }

    public ConformOrderAdapter setMessageListener(MessageListener listener) {
        messageListener = listener;
        return this;
    }

    public ConformOrderAdapter setCountListener(ItemCountListener listener) {
        countListener = listener;
        return this;
    }

    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public ConformOrderAdapter setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ShopCartBean item) {
        helper.setText(R.id.shop_name, item.getShopname())
                .setText(R.id.price, calculateTotal(item))
                .setText(R.id.count, formatCount((TextView) helper.getView(R.id.count), item));

        ConformOrderLayout layout = helper.getView(R.id.conform);

        EditText msg = helper.getView(R.id.msg);

        // The watcher from the previous bind is kept as a tag on the EditText and removed first;
        // without this a recycled row would keep writing into the bean it showed before, and
        // watchers would pile up.
        Object oldWatcher = msg.getTag(R.id.msg);
        if (oldWatcher instanceof TextWatcher) {
            msg.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setMsgid(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        msg.addTextChangedListener(watcher);
        msg.setTag(R.id.msg, watcher);

        // Runs on every bind, including the rebinds from notifyDataSetChanged below. After each
        // rebind the field shows this shop's own message.
        if (item.getMsgid() == null) item.setMsgid("");//初始化
        // The watcher is already attached here, so setText writes the same string back into the
        // bean; skipping it when the text already matches leaves the field and its cursor
        // untouched.
        if (!item.getMsgid().equals(msg.getText().toString())) msg.setText(item.getMsgid());

        layout.setData(item.getList(), editMode, new ConformOrderLayout.OnCountChangeListener() {
            @Override
            public void onCountChange(int count, String msgid) {

                // The new count is stored on the first good in this shop's list.
                item.getList().get(0).setGoodnum(count);

                if (messageListener != null) {
                    messageListener.onMessageChanged(msgid);
                }
                // Rebinding all rows recomputes each shop's total and count from the updated
                // goods.
                notifyDataSetChanged();

            }
        }, new ConformOrderLayout.OnExpressClickListener() {
            @Override
            public void onExpressClick(int id) {
                if (countListener != null) {
                    // Example: with one header and this row at layout position 3, the listener
                    // receives position 2 and head 1.
                    countListener.onCountChanged(id, helper.getLayoutPosition()-getHeaderLayoutCount(),getHeaderLayoutCount());
                }
            }
        }, enabled);
    }

    private String calculateTotal(ShopCartBean item) {
        double total = 0;
        for (GoodItem goodItem : item.getList()) {
            // Each good's price and quantity go to multiplyAmounts, and that product with the
            // running total, both as strings, goes to addAmounts, whose result becomes the new
            // total; a shop with no goods shows "￥0.0".
            total = CommonUtils.addAmounts("" + CommonUtils.multiplyAmounts(goodItem.getGoodprice(), goodItem.getGoodnum() + ""), total + "");
        }
        return "￥" + total;
    }

    /**
     * The count view's first text is kept (tag) as the format pattern and is filled with the number
     * of goods in the shop.
     */
    private String formatCount(TextView textView, ShopCartBean item) {
        // The view's first text is saved as the pattern because setText later overwrites it;
        // without the tag, a recycled view would use an already formatted number as its pattern.
        // For example, a pattern containing %d and a shop with 3 goods yields that text with 3 in
        // place.
        Object pattern = textView.getTag(R.id.count);
        if (pattern == null) {
            pattern = textView.getText().toString();
            textView.setTag(R.id.count, pattern);
        }
        return String.format(pattern.toString(), item.getList().size());
    }

}
