/*
 * Base for one-row DelegateAdapter sections. Each subclass supplies a layout id and a bindData
 * method, and this class inflates that layout into an MViewHolder and binds the single value given
 * at construction. The LayoutHelper passed in is returned as the section's layout helper, and
 * getItemCount is fixed at 1, so each adapter draws exactly one row.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import krt.wid.tour_gz.manager.MViewHolder;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public abstract class BaseRecyclerAdapter<T> extends DelegateAdapter.Adapter {

	protected Context context;
	protected LayoutHelper host;
	protected T data;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever builds MViewHolder instances through
		// inflateHolder.
		bindItem((MViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateHolder(parent, viewType);
	}

	public BaseRecyclerAdapter(Context context, LayoutHelper host, T data) {
		this.context = context;
		this.host = host;
		this.data = data;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return host;
	}

	public MViewHolder inflateHolder(ViewGroup parent, int viewType) {

		return new MViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
	}

	public void bindItem(MViewHolder holder, int position) {
		// The position is ignored: there is only one row, and it always shows the same data.
		bindData(holder, data);
	}

	public abstract void bindData(MViewHolder holder, T data);

	public abstract int getLayoutId();

	@Override
	public int getItemCount() {
		return 1;
	}
}
