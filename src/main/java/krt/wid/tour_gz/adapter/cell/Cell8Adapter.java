/*
 * Binds each Cell8 to an item_cell8_child row with an image, a name and an optional count badge.
 */
package krt.wid.tour_gz.adapter.cell;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell8;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
public class Cell8Adapter extends BaseQuickAdapter<Cell8, MViewHolder> {
	@Override
	protected void convert(MViewHolder baseViewHolder, Cell8 cell) {
		bindCell(baseViewHolder, cell);
	}

	public Cell8Adapter(@Nullable List<Cell8> data) {
		super(R.layout.item_cell8_child, data);
	}

	protected void bindCell(MViewHolder baseViewHolder, Cell8 cell) {
		baseViewHolder.loadImage(R.id.img, cell.getImg()).setText(R.id.title, cell.getName());
		// The badge shows only when num is non-empty and not "0". Values above 99 are capped, so
		// "150" shows "99" while "7" shows "7". A non-numeric num makes Integer.valueOf throw.
		if (!TextUtils.isEmpty(cell.getNum()) && !cell.getNum().equals("0")) {
			baseViewHolder.setVisible(R.id.num, true);
			baseViewHolder.setText(R.id.num, Integer.valueOf(cell.getNum()) > 99 ? "99" : cell.getNum());
		} else {
			baseViewHolder.setVisible(R.id.num, false);
		}
	}
}
