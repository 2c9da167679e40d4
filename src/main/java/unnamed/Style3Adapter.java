/*
 * One-row section that inflates item_style3 and passes its single string to
 * MViewHolder.bindSection3, placed by the LayoutHelper given at construction.
 */
package unnamed;

import android.content.Context;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.manager.MViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;

public class Style3Adapter extends BaseRecyclerAdapter<String> {

	public Style3Adapter(Context context, LayoutHelper host, String data) {
		super(context, host, data);
	}

	@Override
	public void bindData(MViewHolder holder, String data) {
		holder.bindSection3(data);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_style3;
	}
}
