/*
 * Binds each recommended food entry to a row, putting its theme in the name view and its title in
 * the description view.
 */
package krt.wid.tour_gz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.DeliciousFoodBean;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class DeliciousFoodAdapter extends BaseQuickAdapter<DeliciousFoodBean, BaseViewHolder> {

    public DeliciousFoodAdapter(@Nullable List<DeliciousFoodBean> data) {
        super(R.layout.item_recommendfood, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliciousFoodBean item) {
        convertDeliciousFood(helper, item);
    }

    protected void convertDeliciousFood(BaseViewHolder helper, final DeliciousFoodBean item) {
        // The picture shown is img1, centre-cropped, with default_load passed as the placeholder
        // resource.
        ImageLoadUtil.loadCenterCropNoAnim(mContext, item.getImg1(), R.drawable.default_load, helper.getView(R.id.img));
        helper
                .setText(R.id.name, item.getTheme())
                .setText(R.id.description, item.getTitle())
        ;
    }
}
