package krt.wid.tour_gz.adapter.yearcard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.yearcard.YCardRoll;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
/**
 * Shows one food name per row. The holder is cast to MViewHolder in convert, so holders must be of
 * that type.
 */
public class YCardRollAdapter extends BaseQuickAdapter<YCardRoll, BaseViewHolder> {

    /**
     * 构造方法
     */
    public YCardRollAdapter(@Nullable List<YCardRoll> data) {
        super(R.layout.item_ycardroll, data);
    }

    @Override
    protected void convert(final BaseViewHolder h, final YCardRoll item) {
        convertRoll((MViewHolder) h, item);
    }

    protected void convertRoll(MViewHolder h, YCardRoll data) {

        h.setText(R.id.tv_foodname, data.getFoodname());

    }
}
