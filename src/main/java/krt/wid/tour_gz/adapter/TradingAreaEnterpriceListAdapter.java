/*
 * Binds a list of businesses in a trading area. Each row loads the main image center-cropped with
 * a placeholder and fills in the name and the discount text. The discount image is loaded from the
 * back image only when a first discount is present.
 */
package krt.wid.tour_gz.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.TradingAreaEnterpriceList;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class TradingAreaEnterpriceListAdapter extends BaseQuickAdapter<TradingAreaEnterpriceList, BaseViewHolder> {

    public TradingAreaEnterpriceListAdapter(@Nullable List<TradingAreaEnterpriceList> data) {
        super(R.layout.item_businesscircle2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingAreaEnterpriceList item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, TradingAreaEnterpriceList bean) {
        ImageLoadUtil.loadCenterCropNoAnim(mContext, bean.getMainImg(), R.drawable.default_load, holder.getView(R.id.img));
        // When the first discount is empty, an empty URL is passed instead of the back image.
        ImageLoadUtil.loadImage(mContext, TextUtils.isEmpty(bean.getFirstDiscount()) ? "" : bean.getBackImg(), holder.getView(R.id.discountImg));
        holder.setText(R.id.discountText, bean.getFirstDiscount())
                .setText(R.id.name, bean.getEnterpriceName());
    }
}
