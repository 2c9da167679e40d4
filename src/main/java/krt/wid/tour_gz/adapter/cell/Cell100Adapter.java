/*
 * Binds each Cell100 list entry to a child row by loading its image URL into the img view through
 * MViewHolder.loadImage, with no text or click handling.
 */
package krt.wid.tour_gz.adapter.cell;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell100;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
public class Cell100Adapter extends BaseQuickAdapter<Cell100.ListBean, MViewHolder> {

    public Cell100Adapter(@Nullable List<Cell100.ListBean> data) {
        super(R.layout.item_cell100_child, data);
    }

    @Override
    protected void convert(MViewHolder helper, Cell100.ListBean item) {

        bindImage(helper,item);
    }

    protected void bindImage(MViewHolder helper,Cell100.ListBean item){
        helper
                .loadImage(R.id.img,item.getImg());
    }
}
