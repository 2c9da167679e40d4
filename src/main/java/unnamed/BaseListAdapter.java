/*
 * Generic BaseAdapter base that keeps its rows in a List and leaves getView to subclasses. Row
 * count, item lookup and ids all come from that list, so a row's id is simply its position. The
 * add, remove and clear methods do not call notifyDataSetChanged, so callers notify after changing
 * the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<E> extends BaseAdapter {

	protected Context context;
	protected LayoutInflater inflater;

	public BaseListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * The two-argument constructor swaps in the caller's list, so later add, remove and clear
	 * change that same list object.
	 */
	private List<E> items = new ArrayList<>();

	public BaseListAdapter(Context context, List<E> items) {
		this(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	public void clear() {
		this.items.clear();
	}

	public List<E> getItems() {
		return items;
	}

	public void addAll(List<E> items) {
		// A null or empty list is ignored, so addAll(null) is a no-op rather than an error.
		if (items == null || items.size() == 0) {
			return;
		}
		this.items.addAll(items);
	}

	public void add(E item) {
		this.items.add(item);
	}

	@Override
	public E getItem(int position) {
		return this.items.get(position);
	}

	public void remove(E item) {
		this.items.remove(item);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
