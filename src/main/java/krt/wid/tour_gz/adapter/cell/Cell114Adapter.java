/*
 * Adapts a list of Cell114 objects; the constructor passes no layout id to the base adapter, and
 * bindCell, which runs for each row, sets nothing on the holder.
 */
package krt.wid.tour_gz.adapter.cell;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.bean.cell.Cell114;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
public class Cell114Adapter extends BaseQuickAdapter<Cell114, MViewHolder> {
    public Cell114Adapter(@Nullable List<Cell114> data) {
        super(data);
    }

    @Override
    protected void convert(MViewHolder helper, Cell114 item) {

        bindCell(helper,item);
    }

    protected void bindCell(MViewHolder helper,Cell114 item){

    }
}
