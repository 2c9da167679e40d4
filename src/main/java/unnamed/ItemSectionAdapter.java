/*
 * One-row section built on BaseRecyclerAdapter: it inflates item_section and hands its single
 * string to MViewHolder.bindSection1, placed by the LayoutHelper given at construction.
 */
package unnamed;

import android.content.Context;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.manager.MViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;

public class ItemSectionAdapter extends BaseRecyclerAdapter<String> {

	public ItemSectionAdapter(Context context, LayoutHelper host, String data) {
		super(context, host, data);
	}

	@Override
	public void bindData(MViewHolder holder, String data) {
		holder.bindSection1(data);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_section;
	}
}
