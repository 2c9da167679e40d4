/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter, which no registry here
 * serves: a RecyclerView.Adapter over a list that inflates the item layout, makes the holder type
 * the subclass names (K) and calls convert; with item and child clicks, a header and a footer
 * row, an empty view shown while the list is empty, an item animation, and load-more at the end
 * of the list (a plain text row: loading, failed - tap to retry, or no more).
 */
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter positions run in this order: one header row holding every header view, then the data
 * items, then one footer row, then the load-more row. While the data is empty and an empty view is
 * set, that single row replaces them all. Click callbacks and convert subtract the header count to
 * get the data index. Binding the idle load-more row marks it loading, and loadMoreComplete,
 * loadMoreFail or loadMoreEnd then settle it. After loadMoreEnd no request is made until
 * setNewData or setOnLoadMoreListener resets the state.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Animation type of openLoadAnimation: items scale in; any other type fades them in. */
    public static final int SCALEIN = 0x00000002;

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    private static final int LOAD_DEFAULT = 1, LOAD_LOADING = 2, LOAD_FAIL = 3, LOAD_END = 4;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private boolean nextLoadEnable;
    private boolean loadEndGone;
    private int loadStatus = LOAD_DEFAULT;

    private int animationType;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            nextLoadEnable = true;
            loadMoreEnable = true;
            loadStatus = LOAD_DEFAULT;
        }
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void addData(int position, Collection<? extends T> newData) {
        mData.addAll(position, newData);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /** When the list just became empty or just stopped being empty, the empty view swaps in or out. */
    private void compatibilityDataSizeChanged(int size) {
        if (mData.size() == size) notifyDataSetChanged();
    }

    // ---- listeners ----

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    // ---- header, footer, empty view ----

    public int addHeaderView(View header) {
        if (headerLayout == null) headerLayout = newRowLayout(header.getContext());
        headerLayout.addView(header);
        if (headerLayout.getChildCount() == 1) notifyItemInserted(0);
        return headerLayout.getChildCount() - 1;
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) return;
        headerLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    public int addFooterView(View footer) {
        if (footerLayout == null) footerLayout = newRowLayout(footer.getContext());
        footerLayout.addView(footer);
        if (footerLayout.getChildCount() == 1) notifyItemInserted(footerPosition());
        return footerLayout.getChildCount() - 1;
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setEmptyView(View emptyView) {
        boolean insert = false;
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            insert = true;
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        if (insert && getEmptyViewCount() == 1) notifyItemInserted(0);
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    private int getEmptyViewCount() {
        return emptyLayout == null || emptyLayout.getChildCount() == 0 || !mData.isEmpty() ? 0 : 1;
    }

    private static LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int footerPosition() {
        return getHeaderLayoutCount() + mData.size();
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnable = true;
        this.nextLoadEnable = true;
        this.loadStatus = LOAD_DEFAULT;
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        loadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) notifyItemRemoved(loadMorePosition());
        else if (oldCount == 0 && newCount == 1) {
            loadStatus = LOAD_DEFAULT;
            notifyItemInserted(loadMorePosition());
        }
    }

    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) return;
        loadStatus = LOAD_DEFAULT;
        notifyItemChanged(loadMorePosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the row says so, or with gone it disappears. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) return;
        nextLoadEnable = false;
        loadEndGone = gone;
        loadStatus = LOAD_END;
        if (gone) notifyItemRemoved(loadMorePosition());
        else notifyItemChanged(loadMorePosition());
    }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) return;
        loadStatus = LOAD_FAIL;
        notifyItemChanged(loadMorePosition());
    }

    private int getLoadMoreViewCount() {
        if (loadMoreListener == null || !loadMoreEnable || mData.isEmpty()) return 0;
        return nextLoadEnable || !loadEndGone ? 1 : 0;
    }

    private int loadMorePosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    // ---- animation ----

    public void openLoadAnimation(int animationType) {
        // The library also has slide-in types (SLIDEIN_BOTTOM, SLIDEIN_LEFT, SLIDEIN_RIGHT)
        // besides ALPHAIN and SCALEIN. This stub scales only for SCALEIN, fades for any other
        // non-zero type and does nothing for 0.
        this.animationType = animationType;
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // The library also gives header, footer, empty and load-more rows the full width in a
        // StaggeredGridLayoutManager when they attach. This stub spans them only in a
        // GridLayoutManager, through the lookup set in onAttachedToRecyclerView.
        boolean item = type != EMPTY_VIEW && type != HEADER_VIEW && type != FOOTER_VIEW && type != LOADING_VIEW;
        if (item && animationType != 0 && holder.getLayoutPosition() > lastAnimatedPosition) {
            View view = holder.itemView;
            Animator animator = animationType == SCALEIN
                    ? ObjectAnimator.ofPropertyValuesHolder(view,
                            PropertyValuesHolder.ofFloat("scaleX", .5f, 1f), PropertyValuesHolder.ofFloat("scaleY", .5f, 1f))
                    : ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            animator.setDuration(300).start();
            lastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW) {
                        return grid.getSpanCount();
                    }
                    return lookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) return 1;
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) return EMPTY_VIEW;
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        int adjPosition = position - headers;
        if (adjPosition < mData.size()) return getDefItemViewType(adjPosition);
        adjPosition -= mData.size();
        if (adjPosition < getFooterLayoutCount()) return FOOTER_VIEW;
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(detach(headerLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(footerLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(emptyLayout));
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(newLoadMoreView());
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                bindItemClick(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    private void bindItemClick(final K holder) {
        // Only a plain click is bound here; the library also binds an item long-click listener,
        // which this stub lacks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener == null || position == RecyclerView.NO_POSITION) return;
                onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Makes the holder class that the subclass gives as K, or a plain BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass != null) {
            try {
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    Constructor<?> constructor = holderClass.getDeclaredConstructor(getClass(), View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(this, view);
                }
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (Exception e) {
                // Unlike the library, which falls back to a plain BaseViewHolder when the holder
                // cannot be made, this stub throws when the holder class has no usable View
                // constructor.
                throw new IllegalStateException("cannot make " + holderClass.getName() + "(View)", e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)
                        && raw != BaseViewHolder.class) {
                    return (Class<?>) raw;
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMoreView(holder);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    /**
     * The library inflates the load-more row from a LoadMoreView, which is SimpleLoadMoreView by
     * default and can be replaced with setLoadMoreView. This stub builds a bare TextView whose
     * texts are fixed in bindLoadMoreView.
     */
    private View newLoadMoreView() {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Binding the row while idle asks the listener for the next page. */
    private void bindLoadMoreView(K holder) {
        TextView view = (TextView) holder.itemView;
        if (loadStatus == LOAD_DEFAULT && nextLoadEnable && loadMoreListener != null) {
            loadStatus = LOAD_LOADING;
            final RequestLoadMoreListener listener = loadMoreListener;
            view.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMoreRequested();
                }
            });
        }
        view.setOnClickListener(null);
        switch (loadStatus) {
            case LOAD_FAIL:
                view.setText("加载失败，点击重试");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadStatus = LOAD_DEFAULT;
                        notifyItemChanged(loadMorePosition());
                    }
                });
                break;
            case LOAD_END:
                view.setText("没有更多了");
                break;
            default:
                view.setText("正在加载...");
        }
    }
}
