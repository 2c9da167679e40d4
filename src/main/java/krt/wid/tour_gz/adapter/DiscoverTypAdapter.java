/*
 * Binds each discover type to a row that holds a circle-cropped image and its name text.
 */
package krt.wid.tour_gz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.DiscoverTypeBean;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class DiscoverTypAdapter extends BaseQuickAdapter<DiscoverTypeBean, BaseViewHolder> {

    public DiscoverTypAdapter(@Nullable List<DiscoverTypeBean> data) {
        // Rows are inflated from item_discovertype, and only the img and name views in it are
        // filled.
        super(R.layout.item_discovertype, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverTypeBean item) {
        convertDiscoverType(helper, item);
    }

    /**
     * The image goes through loadCircle, unlike the other adapters, which use plain or
     * placeholder loads.
     */
    protected void convertDiscoverType(BaseViewHolder helper, final DiscoverTypeBean item) {
        ImageLoadUtil.loadCircle(mContext, item.getImg(), helper.getView(R.id.img));

        // Only the name is set as text; no click handling is attached here.
        helper
                .setText(R.id.name, item.getName())
        ;
    }
}
