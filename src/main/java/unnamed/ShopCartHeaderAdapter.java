/*
 * One-row section that inflates item_shop_cart_header and writes its string into the shop_name
 * view through MViewHolder.setText, placed by the given LayoutHelper.
 */
package unnamed;

import android.content.Context;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.manager.MViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;

public class ShopCartHeaderAdapter extends BaseRecyclerAdapter<String> {

	public ShopCartHeaderAdapter(Context context, LayoutHelper host, String data) {
		super(context, host, data);
	}

	@Override
	public void bindData(MViewHolder holder, String data) {
		holder.setText(R.id.shop_name, data);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_shop_cart_header;
	}
}
