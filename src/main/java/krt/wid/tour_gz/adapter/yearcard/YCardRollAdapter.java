/*
 * Binds each YCardRoll to an item_ycardroll row. convert only forwards to convertRoll, which sets
 * the food name text and nothing else.
 */
package krt.wid.tour_gz.adapter.yearcard;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.yearcard.YCardRoll;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
/**
 * Shows one food name per row.
 */
public class YCardRollAdapter extends BaseQuickAdapter<YCardRoll, MViewHolder> {

    /**
     * 构造方法
     */
    public YCardRollAdapter(@Nullable List<YCardRoll> data) {
        super(R.layout.item_ycardroll, data);
    }

    @Override
    protected void convert(final MViewHolder h, final YCardRoll item) {
        convertRoll(h, item);
    }

    protected void convertRoll(MViewHolder h, YCardRoll data) {

        // No image or click handling; the name is shown as received.
        h.setText(R.id.tv_foodname, data.getFoodname());

    }
}
