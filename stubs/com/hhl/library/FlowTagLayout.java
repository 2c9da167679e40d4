/*
 * Stand-in for FlowTagLayout (com.hhl.library), which no registry here serves. Written from the
 * app's calls: shows the adapter's views as tags that wrap onto new lines, and in single or multi
 * check mode toggles a tapped tag's selected state and reports the selected positions. The
 * wrapping layout is the FlowLayout stand-in's.
 */
package com.hhl.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FlowTagLayout extends FlowLayout {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private int checkedMode = FLOW_TAG_CHECKED_NONE;
    private ListAdapter adapter;
    private OnTagSelectListener onTagSelectListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int mode) {
        this.checkedMode = mode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.onTagSelectListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reload();
    }

    private void reload() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tag = adapter.getView(i, null, this);
            if (adapter instanceof OnInitSelectedPosition && checkedMode != FLOW_TAG_CHECKED_NONE) {
                tag.setSelected(((OnInitSelectedPosition) adapter).isSelectedPosition(i));
            }
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(indexOfChild(v));
                }
            });
            addView(tag);
        }
    }

    private void onTagClick(int position) {
        if (checkedMode == FLOW_TAG_CHECKED_NONE) return;
        View tag = getChildAt(position);
        if (checkedMode == FLOW_TAG_CHECKED_SINGLE) {
            boolean select = !tag.isSelected();
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(false);
            tag.setSelected(select);
        } else {
            tag.setSelected(!tag.isSelected());
        }
        if (onTagSelectListener != null) {
            List<Integer> selected = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).isSelected()) selected.add(i);
            }
            onTagSelectListener.onItemSelect(this, selected);
        }
    }
}
