/*
 * Stand-in for PopTabView (com.ccj.poptabview), which no registry here serves. Written from the
 * app's calls: a row of filter tabs; a tap opens the tab's options below it, and a choice closes
 * it, shows the chosen name on the tab and tells the listener the result that the ResultLoader
 * builds. A tab takes several options when its single_or_multiply value is 2.
 */
package com.ccj.poptabview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.listener.OnPopTabSetListener;
import com.ccj.poptabview.loader.PopEntityLoaderImp;
import com.ccj.poptabview.loader.ResultLoader;

import java.util.List;

public class PopTabView extends LinearLayout {
    public static final int FILTER_TYPE_MUTIPLE = 2;

    private PopEntityLoaderImp popEntityLoader = new PopEntityLoaderImp();
    private ResultLoader resultLoader;
    private OnPopTabSetListener onPopTabSetListener;
    private PopupWindow popup;

    public PopTabView(Context context) {
        this(context, null);
    }

    public PopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public PopTabView setPopEntityLoader(PopEntityLoaderImp loader) {
        this.popEntityLoader = loader;
        return this;
    }

    public PopTabView setResultLoader(ResultLoader loader) {
        this.resultLoader = loader;
        return this;
    }

    public PopTabView setOnPopTabSetListener(OnPopTabSetListener listener) {
        this.onPopTabSetListener = listener;
        return this;
    }

    public void addFilterItem(final String title, final List<BaseFilterTabBean> data, final int filterType,
                              final int singleOrMultiply) {
        final int index = getChildCount();
        final TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(Color.DKGRAY);
        tab.setSingleLine(true);
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(index, title, tab, data, filterType, singleOrMultiply == FILTER_TYPE_MUTIPLE);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void removeItems() {
        if (popup != null) popup.dismiss();
        removeAllViews();
    }

    @SuppressWarnings("unchecked")
    private void showPopup(final int index, final String title, final TextView tab, List<BaseFilterTabBean> data,
                           final int filterType, boolean multiple) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return;
        }
        View content = popEntityLoader.getPopEntity(getContext(), data, multiple,
                new PopEntityLoaderImp.OnEntitySelectListener() {
                    @Override
                    public void onEntitySelect(List<BaseFilterTabBean> selected) {
                        popup.dismiss();
                        String name = resultLoader == null ? null : resultLoader.buildFilterTitle(selected, filterType);
                        Object result = resultLoader == null ? selected : resultLoader.buildFilterResult(selected, filterType);
                        tab.setText(TextUtils.isEmpty(name) ? title : name);
                        if (onPopTabSetListener != null) onPopTabSetListener.onPopTabSet(index, title, result, name);
                    }
                });
        popup = new PopupWindow(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(this);
    }
}
