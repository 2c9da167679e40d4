/*
 * Stand-in for IndexableAdapter of IndexableRecyclerView (me.yokeyword.indexablerv), which no
 * registry here serves. Holds the items; IndexableLayout groups them under letter titles and asks
 * this adapter for the title and content rows.
 */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    private List<T> datas = new ArrayList<>();
    Runnable observer;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return datas;
    }

    public void notifyDataSetChanged() {
        if (observer != null) observer.run();
    }
}
