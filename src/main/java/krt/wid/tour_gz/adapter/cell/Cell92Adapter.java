/*
 * Binds each Cell92 list entry to an item_cell92 row that shows the entry's background image with
 * rounded corners and its title.
 */
package krt.wid.tour_gz.adapter.cell;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell92;
import krt.wid.tour_gz.manager.MViewHolder;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class Cell92Adapter extends BaseQuickAdapter<Cell92.ListBean, MViewHolder> {
	@Override
	protected void convert(MViewHolder baseViewHolder, Cell92.ListBean bean) {
		bindBanner(baseViewHolder, bean);
	}

	public Cell92Adapter(@Nullable List<Cell92.ListBean> data) {
		super(R.layout.item_cell92, data);
	}

	protected void bindBanner(MViewHolder baseViewHolder, Cell92.ListBean bean) {
		// The corner value of 10 matches the one Cell91Adapter passes for its cards.
		ImageLoadUtil.loadImageRoundedCorners(mContext, bean.getBackImg(), baseViewHolder.getView(R.id.img), 10);
		baseViewHolder.setText(R.id.title, bean.getTitle());
	}
}
