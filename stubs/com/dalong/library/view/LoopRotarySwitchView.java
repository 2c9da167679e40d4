/*
 * Stand-in for LoopRotarySwitchView (com.dalong.library.view), which no registry here serves.
 * Written from the app's calls: sets its child views on a ring of radius R seen from the front,
 * the nearer ones larger and on top; a sideways drag turns the ring, which then settles on the
 * nearest item; with auto rotation on it steps to the next item every autoScrollTime ms. A tapped
 * item is reported to the listener.
 */
package com.dalong.library.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dalong.library.listener.OnItemClickListener;

/**
 * Keeps one rotation angle in degrees from which all placement follows: child i sits at i·360/n
 * minus the angle. Each child is shifted sideways by R·sin, and grows from 0.6 to full scale and
 * from half to full opacity as it faces the front. Children are drawn in order of rising scale. A
 * drag sets the angle directly, one view width turning it 180 degrees, while release and each auto
 * step animate for 300 ms to a multiple of 360/n. Detaching cancels the auto steps.
 */
public class LoopRotarySwitchView extends FrameLayout {
    private float r = 200;
    private boolean autoRotation;
    private long autoScrollTime = 3000;
    private float angle;
    private float downX;
    private float downAngle;
    private boolean dragging;
    private OnItemClickListener listener;
    private ValueAnimator animator;
    private final int touchSlop;
    private final Runnable autoStep = new Runnable() {
        @Override
        public void run() {
            if (!autoRotation || getChildCount() == 0) return;
            animateTo(Math.round(angle / step()) * step() + step());
            postDelayed(this, autoScrollTime);
        }
    };

    public LoopRotarySwitchView(Context context) {
        this(context, null);
    }

    public LoopRotarySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    public LoopRotarySwitchView setR(float r) {
        this.r = r;
        placeChildren();
        return this;
    }

    public LoopRotarySwitchView setAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
        removeCallbacks(autoStep);
        if (autoRotation) postDelayed(autoStep, autoScrollTime);
        return this;
    }

    public LoopRotarySwitchView setAutoScrollTime(long time) {
        this.autoScrollTime = time;
        return setAutoRotation(autoRotation);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            View child = getChildAt(i);
            ((LayoutParams) child.getLayoutParams()).gravity = Gravity.CENTER;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(position, v);
                }
            });
        }
    }

    private float step() {
        return 360f / Math.max(1, getChildCount());
    }

    private void placeChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            double a = Math.toRadians(i * step() - angle);
            float depth = (float) (Math.cos(a) + 1) / 2;
            child.setTranslationX((float) (r * Math.sin(a)));
            child.setScaleX(0.6f + 0.4f * depth);
            child.setScaleY(0.6f + 0.4f * depth);
            child.setAlpha(0.5f + 0.5f * depth);
        }
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        Integer[] order = new Integer[childCount];
        for (int k = 0; k < childCount; k++) order[k] = k;
        java.util.Arrays.sort(order, new java.util.Comparator<Integer>() {
            @Override
            public int compare(Integer x, Integer y) {
                return Float.compare(getChildAt(x).getScaleX(), getChildAt(y).getScaleX());
            }
        });
        return order[i];
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeChildren();
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(angle, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                placeChildren();
            }
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downAngle = angle;
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                angle = downAngle - (event.getX() - downX) / Math.max(1, getWidth()) * 180;
                placeChildren();
                return true;
            default:
                animateTo(Math.round(angle / step()) * step());
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoStep);
        super.onDetachedFromWindow();
    }
}
