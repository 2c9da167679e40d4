/*
 * Shows each keyword string as one item_cell137_text row. Cell137Adapter creates one per route
 * with that route's keyword list and puts it in a horizontal strip.
 */
package krt.wid.tour_gz.adapter.cell;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;

import android.support.annotation.Nullable;
public class Cell137TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	@Override
	protected void convert(BaseViewHolder baseViewHolder, String s) {
		bindText(baseViewHolder, s);
	}

	public Cell137TextAdapter(@Nullable List<String> data) {
		super(R.layout.item_cell137_text, data);
	}

	protected void bindText(BaseViewHolder baseViewHolder, String text) {
		baseViewHolder.setText(R.id.text, text);
	}

}
