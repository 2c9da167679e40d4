/*
 * Stand-in for FixedIndicatorView of ViewPagerIndicator (com.shizhefei.view.indicator), which no
 * registry here serves. Lays the tabs out in equal widths, marks the selected one through the
 * transition listener, draws the scroll bar under it as the pages scroll, and reports tab clicks.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class FixedIndicatorView extends LinearLayout {

    interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final Paint barPaint = new Paint();
    private OnTransitionTextListener transitionListener;
    private ColorBar scrollBar;
    private OnTabClickListener tabClickListener;
    private int current;
    private float offset;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        this.transitionListener = listener;
        refresh();
    }

    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    void addTab(View tab, final int position) {
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabClickListener != null) tabClickListener.onTabClick(position);
            }
        });
        addView(tab, lp);
    }

    void setCurrentItem(int position, float positionOffset) {
        current = position;
        offset = positionOffset;
        refresh();
        invalidate();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == current);
            if (transitionListener != null) {
                float percent = i == current ? 1 - offset : i == current + 1 ? offset : 0;
                transitionListener.onTransition(tab, i, percent);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || current >= getChildCount()) return;
        View tab = getChildAt(current);
        float left = tab.getLeft() + tab.getWidth() * offset;
        int height = scrollBar.getHeight(getHeight());
        barPaint.setColor(scrollBar.getColor());
        // The bar is always drawn along the bottom edge and as wide as the tab. The library's
        // ScrollBar can also be placed at the top or centre by its gravity.
        canvas.drawRect(left, getHeight() - height, left + tab.getWidth(), getHeight(), barPaint);
    }
}
