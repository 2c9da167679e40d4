/*
 * One-row section that inflates item_style5 and passes its single string to
 * MViewHolder.bindSection5Image, placed by the LayoutHelper given at construction.
 */
package unnamed;

import android.content.Context;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.manager.MViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;

public class Style5Adapter extends BaseRecyclerAdapter<String> {

	public Style5Adapter(Context context, LayoutHelper host, String data) {
		super(context, host, data);
	}

	@Override
	public void bindData(MViewHolder holder, String data) {
		holder.bindSection5Image(data);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_style5;
	}
}
