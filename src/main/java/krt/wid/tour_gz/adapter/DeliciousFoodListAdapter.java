/*
 * Binds each must-eat entry to a row with a large cover image, small VR and video icons, and the
 * theme and title texts. Every size comes from design pixels passed through scaleDesignPx and is
 * set again on every bind.
 */
package krt.wid.tour_gz.adapter;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.MastEatBean;

import unnamed.CommonUtils;
import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class DeliciousFoodListAdapter extends BaseQuickAdapter<MastEatBean.DataBean, BaseViewHolder> {

    public DeliciousFoodListAdapter(@Nullable List<MastEatBean.DataBean> data) {
        super(R.layout.item_cell127, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MastEatBean.DataBean item) {
        convertDeliciousFoodList(helper, item);
    }

    protected void convertDeliciousFoodList(BaseViewHolder helper, final MastEatBean.DataBean item) {
        // The cover fills the width at 395 design pixels high; because these are FrameLayout
        // params, the image's parent must be a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(395));
        helper.getView(R.id.img).setLayoutParams(params);

        ImageLoadUtil.loadCenterCropNoAnim(mContext, item.getTopicImg(), R.drawable.default_load, helper.getView(R.id.img));
        // Both icons are 64 by 44 design pixels, but they need separate params objects because
        // only the VR icon gets a 20 design pixel left margin.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        params1.leftMargin = CommonUtils.scaleDesignPx(20);
        helper.getView(R.id.vr).setLayoutParams(params1);
        helper.getView(R.id.video).setLayoutParams(params2);
        // The video icon URL goes into the video view and the VR icon URL into the vr view, with
        // no placeholder.
        ImageLoadUtil.loadImage(mContext, item.getVideoIcon(), helper.getView(R.id.video));
        ImageLoadUtil.loadImage(mContext, item.getVrIcon(), helper.getView(R.id.vr));
        helper
                .setText(R.id.name, item.getTheme())
                .setText(R.id.description, item.getTitle())
        ;
    }
}
