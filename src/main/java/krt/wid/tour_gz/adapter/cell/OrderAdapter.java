/*
 * Shows order summaries. Each ListsectionBean entry carries its details as a JSON string, and
 * bindOrder parses that string into a Cell75 and fills an item_cell75 row.
 */
package krt.wid.tour_gz.adapter.cell;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell75;
import krt.wid.tour_gz.bean.cell.ListsectionBean;
import krt.wid.tour_gz.manager.MViewHolder;

import unnamed.JsonUtils;
import android.support.annotation.Nullable;
public class OrderAdapter extends BaseQuickAdapter<ListsectionBean.ListBean, MViewHolder> {
	@Override
	protected void convert(MViewHolder baseViewHolder, ListsectionBean.ListBean bean) {
		bindOrder(baseViewHolder, bean);
	}

	public OrderAdapter(@Nullable List<ListsectionBean.ListBean> data) {
		super(R.layout.item_cell75, data);
	}

	protected void bindOrder(MViewHolder baseViewHolder, ListsectionBean.ListBean bean) {
		// typejson is parsed again on every bind and never cached. The getters below are called on
		// the result with no null check, so typejson must parse to a Cell75.
		Cell75 cell75 = JsonUtils.parseObject(bean.getTypejson(), Cell75.class);
		// The image uses default_load as its placeholder. The amount, discount and subtotal get
		// text prefixes, and the count gets an "x" prefix.
		baseViewHolder.loadImageWithOption(R.id.img, cell75.getImg(), R.drawable.default_load)
				.setText(R.id.seller_name, cell75.getSeller_name())
				.setText(R.id.name, cell75.getName())
				.setText(R.id.goods_price, "金额:" + cell75.getGoods_all_price())
				.setText(R.id.yhmoney, "优惠:" + cell75.getYhMoney())
				.setText(R.id.goods_count, "x" + cell75.getGoods_count())
				.setText(R.id.totalPrice, "小计:" + cell75.getTotalPrice())
				.setText(R.id.gsp_val, cell75.getGoods_gsp_val());
	}
}
