/*
 * Binds each Cell116 goods entry to a card whose sizes, margins and text sizes are all given in
 * design pixels and converted by CommonUtils.scaleDesignPx. It then loads the image with a
 * placeholder and shows the name and a "￥"-prefixed store price.
 */
package krt.wid.tour_gz.adapter.cell;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell116;
import krt.wid.tour_gz.manager.MViewHolder;

import unnamed.CommonUtils;
import android.support.annotation.Nullable;
public class Cell116Adapter extends BaseQuickAdapter<Cell116, MViewHolder> {
    public Cell116Adapter(@Nullable List<Cell116> data) {
        super(R.layout.item_cell116_child,data);
    }

    @Override
    protected void convert(MViewHolder helper, Cell116 item) {
        bindLayout(helper,item);
    }

    protected void bindLayout(MViewHolder helper, Cell116 item) {
        // Fresh LayoutParams are built on every bind, so the scaled sizes replace whatever the
        // layout file set, even on recycled rows.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The card is 312 design px wide with wrapped height; the image is 312×208, filling the
        // card's width, and each card keeps a 16 design px gap at its end.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(312), ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(CommonUtils.scaleDesignPx(312), CommonUtils.scaleDesignPx(208));
        params.setMarginEnd(CommonUtils.scaleDesignPx(16));
        params1.topMargin = CommonUtils.scaleDesignPx(26);
        params2.topMargin = CommonUtils.scaleDesignPx(20);
        params2.bottomMargin = CommonUtils.scaleDesignPx(34);
        helper.getView(R.id.cell116_child).setLayoutParams(params);
        helper.getView(R.id.img).setLayoutParams(imgParams);
        helper.getView(R.id.price_layout).setLayoutParams(params2);
        // The name sits 26 design px below the image, and the price row has 20 above it and 34
        // below.
        helper.getView(R.id.name).setLayoutParams(params1);
        // Text sizes use COMPLEX_UNIT_PX so they scale by the same factor as the layout: 30 design
        // px for the name and 32 for the price.
        helper
                .loadImageWithOption(R.id.img,item.getImg(),R.drawable.default_load)
                .setTextSizeById(R.id.name, TypedValue.COMPLEX_UNIT_PX,CommonUtils.scaleDesignPx(30))
                .setTextSizeById(R.id.price,TypedValue.COMPLEX_UNIT_PX,CommonUtils.scaleDesignPx(32))
                .setText(R.id.name,item.getGoods_name())
                .setText(R.id.price, "￥" + item.getStore_price());
    }
}
