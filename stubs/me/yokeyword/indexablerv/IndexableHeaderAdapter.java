/*
 * Stand-in for IndexableHeaderAdapter of IndexableRecyclerView (me.yokeyword.indexablerv), which
 * no registry here serves. Rows shown above the indexed list, under their own title and side-bar
 * index; one row per item unless getItemCount says otherwise.
 */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableHeaderAdapter<T> {
    final String index;
    final String indexTitle;
    private final List<T> datas;
    Runnable observer;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public int getItemCount() {
        return datas.size();
    }

    T getItem(int position) {
        return position < datas.size() ? datas.get(position) : null;
    }

    public void notifyDataSetChanged() {
        if (observer != null) observer.run();
    }
}
