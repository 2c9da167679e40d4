/*
 * Lists the spec options of one Cell62_1 good, and each row shows a name, price and sold count
 * with two purchase paths. The buy button goes straight to ConformOrderActivity. The buynow button
 * opens a bottom sheet with the spec's HTML note, and that sheet's own buy button goes to the same
 * screen and closes the sheet. Both paths pass buildCart's one-shop, one-item cart as JSON under
 * the "data" extra.
 */
package krt.wid.tour_gz.adapter.cell;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.buyflow.ConformOrderActivity;
import krt.wid.tour_gz.bean.GoodItem;
import krt.wid.tour_gz.bean.ShopCartBean;
import krt.wid.tour_gz.bean.cell.Cell62_1;

import android.support.design.widget.BottomSheetDialog;
import unnamed.JsonUtils;

public class Cell62Adapter extends BaseQuickAdapter<Cell62_1.GgListBean, BaseViewHolder> {
	/**
	 * The parent good: its getGgList supplies the rows, and buildCart reads its name for the cart
	 * item.
	 */
	Cell62_1 cell;

	@Override
	protected void convert(BaseViewHolder baseViewHolder, Cell62_1.GgListBean bean) {
		bindGoodSpec(baseViewHolder, bean);
	}

	/**
	 * cell must be non-null, since getGgList is called on it before the field is set.
	 */
	public Cell62Adapter(Cell62_1 cell) {
		super(R.layout.item_cell62_1_child, cell.getGgList());
		this.cell = cell;
	}

	protected void bindGoodSpec(BaseViewHolder baseViewHolder, Cell62_1.GgListBean bean) {
		baseViewHolder.setText(R.id.name, bean.getName())
				.setText(R.id.price, "￥" + bean.getPrice())
				.setText(R.id.count, "已售" + bean.getCount() + "张")
				.setOnClickListener(R.id.buy, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mContext.startActivity(new Intent(mContext, ConformOrderActivity.class).putExtra("data", JsonUtils.toJson(buildCart(bean))));
					}
				})
				.setOnClickListener(R.id.buynow, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showPurchaseDialog(bean);
					}
				});
	}


	private void showPurchaseDialog(Cell62_1.GgListBean bean) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_purchase, null);
		WebView webView = (WebView) view.findViewById(R.id.web);
		ImageView clear = (ImageView) view.findViewById(R.id.clear);
		ImageView buynow = (ImageView) view.findViewById(R.id.buynow);
		TextView price = (TextView) view.findViewById(R.id.price);
		price.setText(bean.getPrice() + "");
		webView.getSettings().setJavaScriptEnabled(true);//设置使用够执行JS脚本
		String mime = "text/html; charset=utf-8";
		String encoding = "utf-8";
		// A script is appended after the note HTML that sets every img to 100% width and auto
		// height, so images fit the sheet width and keep their aspect ratio. The script runs only
		// because JavaScript is enabled just above.
		String htmlData = bean.getPara().getNoteDetail() + "<script type=\"text/javascript\">"
				+ "var imgs = document.getElementsByTagName('img');" +//得到页面所有图片标签

				"for(var i = 0; i<imgs.length; i++){" + //循环处理每个图片标签
				"imgs[i].style.width = '100%';" + //覆盖图片宽度属性
				"imgs[i].style.height = 'auto';" + //覆盖图片高度属性
				"}" +
				"</script>";
		// With a null base URL the page loads as about:blank, so relative links or image paths in
		// the note have nothing to resolve against.
		webView.loadDataWithBaseURL(null, htmlData, mime, encoding, null);
		BottomSheetDialog dialog = new BottomSheetDialog(mContext);
		dialog.setContentView(view);
		dialog.show();
		clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		buynow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mContext.startActivity(new Intent(mContext, ConformOrderActivity.class).putExtra("data", JsonUtils.toJson(buildCart(bean))));
				dialog.dismiss();
			}
		});
	}

 	/**
 	 * Wraps the spec's para fields in one selected GoodItem inside one ShopCartBean, which copies
 	 * the item's shop id and name. This gives the list-of-shops shape that both purchase paths
 	 * send. Count, price and shop id are turned into strings by appending an empty string.
 	 */
 	private List<ShopCartBean> buildCart(Cell62_1.GgListBean bean) {
		GoodItem goodItem = new GoodItem();
		goodItem.setGoodcount(bean.getPara().getGoodcount() + "");
		goodItem.setGoodid(bean.getPara().getGoodid());
		goodItem.setGoodname(cell.getName());
		goodItem.setGoodnum(bean.getPara().getGoodnum());
		goodItem.setGoodprice(bean.getPara().getGoodprice() + "");
		goodItem.setGoodtype(bean.getPara().getGoodtype());
		goodItem.setGoodurl(bean.getPara().getGoodurl());
		goodItem.setGspid(bean.getPara().getGspid());
		goodItem.setSelect(true);
		goodItem.setGspname(bean.getPara().getGspname());
		goodItem.setShopid(bean.getPara().getShopid() + "");
		goodItem.setShopname(bean.getPara().getShopname());
		List<ShopCartBean> shopCartBeans = new ArrayList<>();
		List<GoodItem> list = new ArrayList<>();
		ShopCartBean shopCartBean = new ShopCartBean();
		shopCartBean.setShopname(goodItem.getShopname());
		shopCartBean.setShopid(goodItem.getShopid());
		list.add(goodItem);
		shopCartBean.setList(list);
		shopCartBeans.add(shopCartBean);
		return shopCartBeans;
	}
}
