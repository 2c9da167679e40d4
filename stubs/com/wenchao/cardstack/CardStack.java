/*
 * Stand-in for CardStack of AndroidSwipeableCardStack (com.wenchao.cardstack), which no registry
 * here serves. Written from the app's calls: shows the adapter's next cards as a stack, each one
 * a little lower than the one above; swiping the top card sideways past a third of the width
 * throws it away and brings up the next, wrapping round at the end.
 */
package com.wenchao.cardstack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

public class CardStack extends FrameLayout {
    private static final int VISIBLE_CARDS = 3;

    private ArrayAdapter<?> adapter;
    private int index;
    private float downX;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public CardStack(Context context) {
        this(context, null);
    }

    public CardStack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        index = 0;
        reload();
    }

    private void reload() {
        removeAllViews();
        int count = adapter.getCount();
        if (count == 0) return;
        index %= count;
        float step = 8 * getResources().getDisplayMetrics().density;
        for (int i = Math.min(VISIBLE_CARDS, count) - 1; i >= 0; i--) {
            View card = adapter.getView((index + i) % count, null, this);
            card.setTranslationY(step * i);
            card.setScaleX(1 - 0.05f * i);
            addView(card);
        }
    }

    private View topCard() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 20;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = topCard();
        if (top == null) return false;
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                top.setRotation(dx / getWidth() * 15);
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dx) > getWidth() / 3f) {
                    index++;
                    reload();
                } else {
                    top.animate().translationX(0).rotation(0).setDuration(150).start();
                }
                return true;
            default:
                top.setTranslationX(0);
                top.setRotation(0);
                return true;
        }
    }
}
