/*
 * Renders secondary year-card rows. Number, holder, validity and price always show. The status
 * string picks which layout, title, background and buttons appear. Each bind first resets the
 * shared views (master_card text, tv_yj, bind_id_card) and then applies the status, so recycled
 * rows don't keep another card's state. Button taps go to the adapter's item-child click listener.
 */
package krt.wid.tour_gz.adapter.yearcard;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.yearcard.YCardList;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
import android.widget.TextView;
public class YCardListAdapter extends BaseQuickAdapter<YCardList.SecondaryCardListBean, MViewHolder> {

    /**
     * 构造方法
     */
    public YCardListAdapter(@Nullable List<YCardList.SecondaryCardListBean> data) {
        super(R.layout.item_ycardlist, data);
    }

    @Override
    protected void convert(final MViewHolder h, final YCardList.SecondaryCardListBean item) {
        convertCard(h, item);
    }

    protected void convertCard(MViewHolder h, YCardList.SecondaryCardListBean data) {

        h.setText(R.id.tv_FCardNum, "卡号: " + data.getCardNum());
        h.setText(R.id.tv_IDCard, data.getReceiverName() + "\t\t" + data.getIdcard());
        // Every "-" in the start and end times becomes "/"; otherwise they are shown as received.
        h.setText(R.id.tv_time, "开始时间 : " + data.getStime().replace("-", "/") + "  -  " + "截止时间 : " + data.getFtime().replace("-", "/"));
        // Drops the fraction: "199.00" becomes "￥199". A price without a "." makes substring(0,
        // -1) throw.
        h.setText(R.id.tv_price, "￥" + data.getPrice().substring(0, data.getPrice().indexOf(".")));
            TextView masterCard = h.getView(R.id.master_card);
            // The first bind saves the layout's own text in a tag, and every bind restores it.
            // This keeps the "付款" text from a pending row off a recycled row.
            if (masterCard.getTag(R.id.master_card) == null) {
                masterCard.setTag(R.id.master_card, masterCard.getText());
            }
            masterCard.setText((CharSequence) masterCard.getTag(R.id.master_card));
            // Defaults before the switch: tv_yj and bind_id_card are shown. Only the pending case
            // hides them.
            h.setGone(R.id.tv_yj, true).setVisible(R.id.bind_id_card, true);
            // Only these four statuses change the layouts; any other value leaves them as the
            // recycled view had them.
            switch (data.getStatus()) {
            case "未激活":
                h.setGone(R.id.no_card_layout, true).setGone(R.id.normal_card_layout, false).setGone(R.id.img_xf, false).setGone(R.id.img_jh, false);
                break;
            case "已激活":
                h.setGone(R.id.normal_card_layout, true);
                h.setGone(R.id.no_card_layout, false);
                // Between 0 and 30 days left, inclusive, counts as expiring soon: 30 shows the
                // renew image, the suffixed title and the card_jjdq background, while 31 falls to
                // the normal branch.
                if (data.getLasttime() >= 0 && data.getLasttime() <= 30) {
                    h.setGone(R.id.img_xf, true).setText(R.id.tv_FCardName, "旅游副卡 - 即将到期").setImageResource(R.id.bg, R.mipmap.card_jjdq);
                } else {
                    h.setText(R.id.tv_FCardName,"旅游副卡").setGone(R.id.img_xf, false).setImageResource(R.id.bg, R.mipmap.p20_14);
                }
                break;
            case "已过期":
                h.setGone(R.id.normal_card_layout, true).setGone(R.id.no_card_layout, false).setGone(R.id.img_xf, true).setText(R.id.tv_FCardName, "旅游副卡 - 已过期").setImageResource(R.id.bg, R.mipmap.card_ydq);
                break;
            case "待付款":
                // A pending card hides tv_yj, shows the no-card layout, hides the bind button and
                // relabels master_card as "付款".
                h.setGone(R.id.tv_yj, false).setGone(R.id.no_card_layout, true).setVisible(R.id.bind_id_card,false).setText(R.id.master_card, "付款");
                break;
        }
        // Registered ids are reported to the adapter's item-child click listener; master_card is
        // registered twice.
        h.addOnClickListener(R.id.tv_yj)
                .addOnClickListener(R.id.img_xf)
                .addOnClickListener(R.id.master_card)
                .addOnClickListener(R.id.bind_id_card)
                .addOnClickListener(R.id.master_card)
        ;
    }
}
