/*
 * Binds each business circle entry to a row: the picture is loaded centre-cropped with
 * default_load as the placeholder, followed by the name and a distance label.
 */
package krt.wid.tour_gz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.BusinessCircleBean;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class BusinessCircleAdapter extends BaseQuickAdapter<BusinessCircleBean.ListBean, BaseViewHolder> {

    public BusinessCircleAdapter(@Nullable List<BusinessCircleBean.ListBean> data) {
        super(R.layout.item_businesscircle1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessCircleBean.ListBean item) {
        convertBusinessCircle(helper, item);
    }
    protected void convertBusinessCircle(BaseViewHolder helper, final BusinessCircleBean.ListBean item) {
        ImageLoadUtil.loadCenterCropNoAnim(mContext, item.getPic(), R.drawable.default_load, helper.getView(R.id.img));
        // Distances under 1000 are shown as given with an m suffix; from 1000 up they are divided
        // by 1000 and formatted to two decimals, so 1234 becomes 1.234 and then 1.23km.
        helper
                .setText(R.id.name, item.getName())
                .setText(R.id.distance, item.getDistance() < 1000 ? item.getDistance() + "m" : String.format("%.2f", Float.valueOf(item.getDistance()) / 1000) + "km")
        ;
    }
}
