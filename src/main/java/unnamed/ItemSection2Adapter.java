/*
 * Gives BaseRecyclerAdapter a layout and a binding for one string, so the LayoutHelper passed in
 * places exactly one item_section2 row.
 */
package unnamed;

import android.content.Context;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.manager.MViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * One-row section that binds the string through bindSection2 into item_section2.
 */
public class ItemSection2Adapter extends BaseRecyclerAdapter<String> {

	public ItemSection2Adapter(Context context, LayoutHelper host, String data) {
		super(context, host, data);
	}

	@Override
	public void bindData(MViewHolder holder, String data) {
		holder.bindSection2(data);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_section2;
	}
}
