/*
 * Binds each Cell91 list entry to an item_cell91_child card that shows the entry's name and its
 * main image.
 */
package krt.wid.tour_gz.adapter.cell;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell91;
import krt.wid.tour_gz.manager.MViewHolder;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class Cell91Adapter extends BaseQuickAdapter<Cell91.ListBean, MViewHolder> {
    @Override
    protected void convert(MViewHolder baseViewHolder, Cell91.ListBean bean) {
        bindCard(baseViewHolder, bean);
    }

    public Cell91Adapter(@Nullable List<Cell91.ListBean> data) {
        super(R.layout.item_cell91_child, data);
    }

    protected void bindCard(MViewHolder baseViewHolder, Cell91.ListBean bean) {
        baseViewHolder.setText(R.id.title, bean.getName());
        // The main image gets a rounded-corner value of 10, passed through to
        // ImageLoadUtil.loadImageRoundedCorners, the same value Cell92Adapter uses.
        ImageLoadUtil.loadImageRoundedCorners(mContext, bean.getMainImg(), baseViewHolder.getView(R.id.img),10);
    }
}
