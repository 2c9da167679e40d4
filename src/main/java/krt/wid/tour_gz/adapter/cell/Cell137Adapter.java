/*
 * Binds each route entry of a list to an item_cell137_child row. The row shows the theme, trip
 * length, price, title, distance from the user's stored location and two images. It also holds a
 * nested horizontal list of keyword chips. convert only forwards to bindRoute, which does all the
 * work.
 */
package krt.wid.tour_gz.adapter.cell;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.cell.Cell137;

import unnamed.CommonUtils;
import unnamed.LocationHelper;
import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class Cell137Adapter extends BaseQuickAdapter<Cell137.ListBean, BaseViewHolder> {
	@Override
	protected void convert(BaseViewHolder baseViewHolder, Cell137.ListBean bean) {
		bindRoute(baseViewHolder, bean);
	}

	public Cell137Adapter(@Nullable List<Cell137.ListBean> data) {
		super(R.layout.item_cell137_child, data);
	}

	protected void bindRoute(BaseViewHolder baseViewHolder, Cell137.ListBean bean) {
		// An empty elat or elng is replaced by "0" before Double.valueOf, so a missing coordinate
		// becomes 0 instead of throwing, but a non-numeric value still throws. mContext is cast to
		// BaseActivity to read the app's latitude and longitude, so the adapter must be hosted in
		// one.
		baseViewHolder.setText(R.id.name, bean.getTheme())
				.setText(R.id.days, "出行天数:"+bean.getTravelDays()+"天"+bean.getTravelNights()+"晚")
				.setText(R.id.price, "预计消费:"+ bean.getPrice()+"/人")
				.setText(R.id.shName, bean.getTitle())
	            .setText(R.id.distance, LocationHelper.getDistanceText(new LatLng(((BaseActivity) mContext).mApp.getLatitude(), ((BaseActivity) mContext).mApp.getLongitude()), new LatLng(Double.valueOf(TextUtils.isEmpty(bean.getElat()) ? "0" : bean.getElat()), Double.valueOf(TextUtils.isEmpty(bean.getElng()) ? "0" : bean.getElng()))));
		ImageLoadUtil.loadImage(mContext, bean.getDwimg(), baseViewHolder.getView(R.id.location_img));
		ImageLoadUtil.loadCenterCropNoAnim(mContext, bean.getTopicImg(), R.drawable.default_load, baseViewHolder.getView(R.id.img));
		// Each bind builds a new horizontal LinearLayoutManager and a new Cell137TextAdapter,
		// replacing whatever chips a recycled row held.
		RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(new Cell137TextAdapter(bean.getKeyword()));
	}
}
