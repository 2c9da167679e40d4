/*
 * Binds each payment option to a row with its icon, its name and a right-side image that shows
 * whether it is selected.
 */
package krt.wid.tour_gz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell85;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
public class PayAdapter extends BaseQuickAdapter<Cell85, MViewHolder> {

    public PayAdapter(@Nullable List<Cell85> data) {
        super(R.layout.item_cell85_child, data);

    }

    @Override
    protected void convert(MViewHolder helper, Cell85 item) {
        convertPay(helper, item);
    }

    protected void convertPay(MViewHolder helper, final Cell85 item) {
        // The right image is img1 when the item is selected and img0 otherwise. Nothing here
        // changes isSelect, so the image switches only when the data changes and the row is bound
        // again.
        helper
                .loadImage(R.id.img, item.getImg())
                .loadImage(R.id.right_img, item.isSelect() ? item.getImg1() : item.getImg0())
                .setText(R.id.name, item.getName())
                .addOnClickListener(R.id.right_img);
        ;

    }
}
