/*
 * Binds each Cell136 rating entry: a circular topic image with a placeholder, a read-only star
 * rating from getStar, the theme as title and the title as description.
 */
package krt.wid.tour_gz.adapter.cell;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.ratingbar.BaseRatingBar;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell136;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class Cell136Adapter extends BaseQuickAdapter<Cell136.ParaBeanX, BaseViewHolder> {

    public Cell136Adapter(@Nullable List<Cell136.ParaBeanX> data) {
        super(R.layout.item_cell136_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cell136.ParaBeanX item) {

        bindRating(helper,item);
    }

    protected void bindRating(BaseViewHolder helper,Cell136.ParaBeanX item){

        ImageLoadUtil.loadCircleWithPlaceholder(mContext,item.getTopicImg(),R.drawable.default_load, helper.getView(R.id.img));

        BaseRatingBar ratingBar= helper.getView(R.id.rating);

        ratingBar.setRating(item.getStar());
        // Disabling clicks and scrolling leaves the bar as a display of the stored score; no
        // listener is attached, so a touched value would not be saved anywhere.
        ratingBar.setClickable(false);
        ratingBar.setScrollable(false);
        helper
                .setText(R.id.title,item.getTheme())
                .setText(R.id.des,item.getTitle());
    }
}
