/*
 * DelegateAdapter section that shows a list of ListBean cells of several view types.
 * getItemViewType passes this adapter to MultipleItem.getViewType, and inflateHolder maps the
 * returned type to a layout through the table that registerLayout fills. Each new MViewHolder gets
 * this adapter as its action listener. Binding runs in two hooks: onBindViewHolder sizes "cell0"
 * rows, and onBindViewHolderWithOffset hands the bean to the holder. A "useLyMyCoupon" action
 * passes the list through CellSelector, redraws it and broadcasts it locally as JSON.
 */
package unnamed;

import android.support.annotation.LayoutRes;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import krt.wid.tour_gz.bean.MultipleItem;
import krt.wid.tour_gz.bean.cell.ListsectionBean;
import krt.wid.tour_gz.manager.MViewHolder;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class MultiTypeAdapter extends DelegateAdapter.Adapter implements MViewHolder.ActionListener {

	protected Context context;
	private final String tag = getClass().toString();
	protected CellSelector couponHelper;
	protected LayoutHelper host;
	protected List<ListsectionBean.ListBean> items;
	/**
	 * Set from items.size() in the constructor; getItemCount returns this value.
	 */
	protected int count = 0;

	@Override
	protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offset) {
		bindHolder((MViewHolder) holder, position, offset);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((MViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateHolder(parent, viewType);
	}

	public MultiTypeAdapter(Context context, LayoutHelper host, List<ListsectionBean.ListBean> items) {
		this.context = context;
		this.host = host;
		this.items = items;
		this.count = items.size();
		couponHelper = new CellSelector();
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return host;
	}

	@Override
	public int getItemViewType(int position) {
		return MultipleItem.getViewType(items.get(position), this);
	}

	/**
	 * Maps view type to layout id. It is created lazily by registerLayout, so at least one
	 * registration must happen before any holder is inflated.
	 */
	private SparseIntArray layoutTypes;
	/**
	 * Reassigned on each inflation, so it refers to the most recent holder created.
	 */
	private MViewHolder currentHolder;

	public MViewHolder inflateHolder(ViewGroup parent, int viewType) {
		currentHolder = new MViewHolder(LayoutInflater.from(context).inflate(layoutIdOf(viewType), parent, false));
		currentHolder.setActionListener(this);
		return currentHolder;
	}

	public void bindItem(MViewHolder holder, int position) {
		switch (items.get(position).getType()) {
			// Only "cell0" rows are resized here; other types keep their inflated layout params.
			// The context must be an Activity for the cast. Integer math truncates, for example a
			// 1080 px width gives a height of 607.
			case "cell0":
				// full width, 16:9 height
				holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ScreenUtil.getScreenWidth((Activity) context) * 9 / 16
				));
				break;
		}
	}

	protected void bindHolder(MViewHolder holder, int position, int offset) {
		// This is where the bean itself reaches the holder; the offset is not used.
		holder.bindItem(items.get(position), position);

	}

	@Override
	public int getItemCount() {
		return count;
	}

	/**
	 * Registering a type again overwrites its layout. The type is returned unchanged so the call
	 * can serve as the type value itself.
	 */
	public int registerLayout(int type, @LayoutRes int layoutId) {
		if (layoutTypes == null) {
			layoutTypes = new SparseIntArray();
		}
		layoutTypes.put(type, layoutId);
		return type;
	}

	private int layoutIdOf(int viewType) {
		// Returns -1 for a type that was never registered.
		return layoutTypes.get(viewType, -1);
	}

	@Override
	public void onAction(String action, int position) {
		switch (action) {
			case "useLyMyCoupon":
				// The list CellSelector returns replaces items, and the redraw and broadcast below
				// both use the new list.
				items = couponHelper.selectCell(items, position);
				notifyDataSetChanged();
				// LocalBroadcastManager delivers only to receivers registered in this app's
				// process.
				LocalBroadcastManager
						.getInstance(context)
						.sendBroadcast(new Intent("action.pay.coupon").putExtra("data", JsonUtils.toJson(items)));
				break;
		}
	}
}
