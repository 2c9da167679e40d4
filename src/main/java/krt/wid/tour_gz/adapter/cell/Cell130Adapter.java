/*
 * Binds each Cell130 topic into the card layout also used by Cell116Adapter, sizing it in design
 * pixels through CommonUtils.scaleDesignPx. The cover loads with a placeholder, the theme fills
 * the name and the title fills the content line. The content line is shown, the price row is
 * hidden, and the VR and video icons load from their own URLs.
 */
package krt.wid.tour_gz.adapter.cell;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell130;
import krt.wid.tour_gz.manager.MViewHolder;

import unnamed.CommonUtils;
import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
/**
 * description:话题
 */

public class Cell130Adapter extends BaseQuickAdapter<Cell130, MViewHolder> {
    public Cell130Adapter(@Nullable List<Cell130> data) {
        super(R.layout.item_cell116_child,data);
    }

    @Override
    protected void convert(MViewHolder helper, Cell130 item) {
        bindTopic(helper,item);
    }

    protected void bindTopic(MViewHolder helper, Cell130 item) {
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The card is 310 design px wide with a 16 design px end gap, and the cover is 310×258,
        // filling the card's width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(310), ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(CommonUtils.scaleDesignPx(310), CommonUtils.scaleDesignPx(258));
        // The content line spans the card width, with 20 design px above and 34 below.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both icons are 64×44 design px; only the VR icon gets a 20 design px left margin.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));

        // The name sits 26 design px below the cover.
        params3.leftMargin = CommonUtils.scaleDesignPx(20);

        params.setMarginEnd(CommonUtils.scaleDesignPx(16));
        params1.topMargin = CommonUtils.scaleDesignPx(26);

        params2.topMargin = CommonUtils.scaleDesignPx(20);
        params2.bottomMargin = CommonUtils.scaleDesignPx(34);


        helper.getView(R.id.cell116_child).setLayoutParams(params);
        helper.getView(R.id.img).setLayoutParams(imgParams);
        helper.getView(R.id.name).setLayoutParams(params1);
        helper.getView(R.id.content).setLayoutParams(params2);
        helper.getView(R.id.vr).setLayoutParams(params3);
        helper.getView(R.id.video).setLayoutParams(params4);

        // Text sizes are in raw pixels, 30 design px for the name and 22 for the content.
        // setGone's flag means visible, so true shows the content line and false removes the price
        // row from layout.
        helper
                .loadImageWithOption(R.id.img, item.getTopicImg(), R.drawable.default_load)
                .setTextSizeById(R.id.name, TypedValue.COMPLEX_UNIT_PX, CommonUtils.scaleDesignPx(30))
                .setTextSizeById(R.id.content, TypedValue.COMPLEX_UNIT_PX, CommonUtils.scaleDesignPx(22))
                .setText(R.id.name, item.getTheme())
                .setText(R.id.content, item.getTitle())
                .setGone(R.id.content,true)
                .setGone(R.id.price_layout,false);

        ImageLoadUtil.loadImage(mContext, item.getVrIcon(),helper.getView(R.id.vr));
        ImageLoadUtil.loadImage(mContext, item.getVedioIcon(), helper.getView(R.id.video));


    }
}
