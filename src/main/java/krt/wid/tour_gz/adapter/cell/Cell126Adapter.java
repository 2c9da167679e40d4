/*
 * Binds each Cell126 list entry to a video-style card: a 318×176 design-pixel cover loaded
 * center-cropped with a placeholder, plus 64×44 VR and video icons loaded from their own URLs.
 * Taps on the cover are reported through the base adapter's child-click mechanism.
 */
package krt.wid.tour_gz.adapter.cell;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell126;

import unnamed.CommonUtils;
import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class Cell126Adapter extends BaseQuickAdapter<Cell126.ListBean, BaseViewHolder> {

    public Cell126Adapter(@Nullable List<Cell126.ListBean> data) {
        super(R.layout.item_cell126_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cell126.ListBean item) {
        bindVideoItem(helper, item);
    }

    protected void bindVideoItem(BaseViewHolder helper, Cell126.ListBean item) {
        helper.addOnClickListener(R.id.img);
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(CommonUtils.scaleDesignPx(318), CommonUtils.scaleDesignPx(176));
        helper.getView(R.id.img).setLayoutParams(imgParams);
        imgParams.leftMargin = CommonUtils.scaleDesignPx(5);
        imgParams.rightMargin = CommonUtils.scaleDesignPx(5);

        // The two icons get separate LayoutParams objects so that only the VR icon takes the 20
        // design px left margin.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));

        params1.leftMargin = CommonUtils.scaleDesignPx(20);
        helper.getView(R.id.vr).setLayoutParams(params1);
        helper.getView(R.id.video).setLayoutParams(params2);

        ImageLoadUtil
                .loadCenterCropNoAnim(mContext, item.getImg(), R.drawable.default_load, helper.getView(R.id.img));
        ImageLoadUtil.loadImage(mContext,item.getVrIcon(), helper.getView(R.id.vr));
        ImageLoadUtil.loadImage(mContext,item.getVideoIcon(), helper.getView(R.id.video));
    }
}
