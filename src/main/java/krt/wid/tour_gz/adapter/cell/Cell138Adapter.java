/*
 * Fills each item_cell138_child row with the title of a Cell138 element. bindTitle is protected
 * and is called from convert, so overriding it changes what a row shows.
 */
package krt.wid.tour_gz.adapter.cell;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell138;

import android.support.annotation.Nullable;
public class Cell138Adapter extends BaseQuickAdapter<Cell138, BaseViewHolder> {
	@Override
	protected void convert(BaseViewHolder baseViewHolder, Cell138 cell) {
		bindTitle(baseViewHolder, cell);
	}

	public Cell138Adapter(@Nullable List<Cell138> data) {
		super(R.layout.item_cell138_child, data);
	}

	protected void bindTitle(BaseViewHolder baseViewHolder, Cell138 cell) {
		baseViewHolder.setText(R.id.text, cell.getTitle());
	}
}
