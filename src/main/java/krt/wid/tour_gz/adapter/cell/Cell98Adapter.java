/*
 * Binds each Cell98 entry to an item_cell98_child row by loading its img URL through
 * MViewHolder.loadImage.
 */
package krt.wid.tour_gz.adapter.cell;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell98;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
public class Cell98Adapter extends BaseQuickAdapter<Cell98.ListBean, MViewHolder> {

    @Override
    protected void convert(MViewHolder baseViewHolder, Cell98.ListBean bean) {
        bindImage(baseViewHolder, bean);
    }

    /**
     * data may be null, in which case BaseQuickAdapter starts with an empty list.
     */
    public Cell98Adapter(@Nullable List<Cell98.ListBean> data) {
        super(R.layout.item_cell98_child, data);
    }

    /**
     * Only an image is bound.
     */
    protected void bindImage(MViewHolder baseViewHolder, Cell98.ListBean bean) {
        baseViewHolder.loadImage(R.id.img, bean.getImg());
    }
}
