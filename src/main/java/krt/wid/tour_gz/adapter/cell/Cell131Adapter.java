/*
 * Binds each Cell131 entry's main image into a 132×100 design-pixel frame, giving both the frame
 * and the rounded image view that size. Glide decodes the image as a bitmap at the same override
 * size, so the decoded bitmap matches the view, and a placeholder shows until it arrives.
 */
package krt.wid.tour_gz.adapter.cell;

import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell131;

import unnamed.CommonUtils;
import com.bumptech.glide.Glide;
import android.support.annotation.Nullable;
public class Cell131Adapter extends BaseQuickAdapter<Cell131, BaseViewHolder> {

    public Cell131Adapter(@Nullable List<Cell131> data) {
        super(R.layout.item_cell131_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cell131 item) {
        bindMainImage(helper,item);
    }

    protected void bindMainImage(BaseViewHolder helper, Cell131 item) {
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(CommonUtils.scaleDesignPx(132), CommonUtils.scaleDesignPx(100));
        FrameLayout frame=helper.getView(R.id.frame);
        frame.setLayoutParams(imgParams);

        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(CommonUtils.scaleDesignPx(132), CommonUtils.scaleDesignPx(100));
        SelectableRoundedImageView im=helper.getView(R.id.img);
        im.setLayoutParams(params);
        // asBitmap makes Glide decode a static bitmap, so an animated image shows only its first
        // frame.
        Glide.with(mContext).load(item.getMainImg()).asBitmap()
                .override(CommonUtils.scaleDesignPx(132), CommonUtils.scaleDesignPx(100))
                .placeholder(R.drawable.default_load).into((SelectableRoundedImageView)helper.getView(R.id.img));
    }
}
