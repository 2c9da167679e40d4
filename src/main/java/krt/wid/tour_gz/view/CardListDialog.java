/*
 * Lets the user pick one card from a list and returns it to the listener. MyAdapter shows the
 * cards. Tapping an item toggles it, clears the other cards' selected flags and records the choice
 * in selectedCard. Commit either warns that nothing is chosen, or passes the card to the listener
 * and dismisses. On show, the bg view drops in with an 800 ms bounce.
 */
package krt.wid.tour_gz.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.DiscountBean;

import unnamed.CommonUtils;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import unnamed.ToastUtil;

public class CardListDialog extends Dialog {

    Context context;
    RecyclerView recyclerView;

    List<DiscountBean.CardlistBean> cards;
    OnCardSelectListener listener;
    /**
     * Holds the one card whose selected flag is true, or null when none is; commit relies on it.
     */
    DiscountBean.CardlistBean selectedCard;

    public CardListDialog(@NonNull Context context, List<DiscountBean.CardlistBean> list, OnCardSelectListener listener) {
        super(context);
        this.context = context;
        this.cards = list;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_list);
        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCard == null) {
                    ToastUtil.showToast(context, "请选择要使用的年卡!");
                } else {
                    // The listener given to the constructor must be non-null, as it is called
                    // directly.
                    listener.onCardSelected(selectedCard);
                    dismiss();
                }
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        adapter = new MyAdapter(cards);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected card clears it; tapping another first unselects all, so at
                // most one stays selected. Example: with card 0 selected, tapping card 2 leaves
                // only card 2 selected and stored.
                if (CardListDialog.this.adapter.getData().get(position).isSelected()) {
                    CardListDialog.this.adapter.getData().get(position).setSelected(false);
                    selectedCard = null;
                } else {
                    for (DiscountBean.CardlistBean bean : CardListDialog.this.adapter.getData()) {
                        bean.setSelected(false);
                    }
                    CardListDialog.this.adapter.getData().get(position).setSelected(true);
                    selectedCard = CardListDialog.this.adapter.getData().get(position);
                }
                // Rebinds every row so the previous selection's indicator updates too.
                CardListDialog.this.adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                YoYo.with(Techniques.BounceInDown).duration(800).playOn(findViewById(R.id.bg));
            }
        });
    }


    /**
     * Assigned in onCreate and null until then.
     */
    MyAdapter adapter;

    public interface OnCardSelectListener {
        void onCardSelected(DiscountBean.CardlistBean card);
    }

    public class MyAdapter extends BaseQuickAdapter<DiscountBean.CardlistBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<DiscountBean.CardlistBean> data) {
            super(R.layout.item_card_dialog, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DiscountBean.CardlistBean item) {
            helper.getView(R.id.select).setSelected(item.isSelected());
            // getIsFirst must be non-null since equals is called on it; the value "1" drives the
            // first view's visibility.
            helper.setText(R.id.name,item.getReceiverName())
                    .setText(R.id.idcard,CommonUtils.maskIdCard(item.getReceiverIdCard()))
                    .setGone(R.id.first,item.getIsFirst().equals("1"));
        }

    }

}
