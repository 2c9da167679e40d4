/*
 * Binds each product entry to a row showing its name, a price passed to SpanFormatter after a "￥"
 * prefix, and a booking image chosen by status. Taps on that booking image are reported through
 * the base adapter's child-click mechanism.
 */
package krt.wid.tour_gz.adapter.book;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.book.CateBean;

import android.support.annotation.Nullable;
import unnamed.SpanFormatter;

/**
 * description:产品列表
 */
public class ProductListAdapter extends BaseQuickAdapter<CateBean.GoodsInfo, BaseViewHolder> {

    public ProductListAdapter(@Nullable List<CateBean.GoodsInfo> data) {
        super(R.layout.item_hotel_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CateBean.GoodsInfo item) {
        bindProduct(helper,item);
    }

    /**
     * A goods status of 1 selects the ms_08_1 image; every other value, including 0, selects
     * ms_08.
     */
    protected void bindProduct(BaseViewHolder helper,CateBean.GoodsInfo item){
        helper.setText(R.id.type,item.getGoodsName())
                .setText(R.id.price,SpanFormatter.makeBoldWithSmallFirst("￥"+item.getGoodsPrice()))
                .setImageResource(R.id.book,item.getGoodsStatus()==1?R.mipmap.ms_08_1:R.mipmap.ms_08)
                .addOnClickListener(R.id.book);
    }
}
