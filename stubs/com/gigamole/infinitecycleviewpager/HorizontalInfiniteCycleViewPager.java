/*
 * Stand-in for HorizontalInfiniteCycleViewPager (com.gigamole.infinitecycleviewpager), which no
 * registry here serves. A ViewPager whose pages cycle: the next page after the last is the first.
 * With auto scroll on it turns to the next page (forwards or backwards) every scroll duration plus
 * a pause, animated over the scroll duration with the given interpolator.
 */
package com.gigamole.infinitecycleviewpager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

/**
 * Turns the pages of a cycling ViewPager on a timer, fake-dragging one page width where it can and
 * jumping with setCurrentItem at the wrap; unlike the library, it never scales or shifts the side
 * pages around the centre one.
 */
public class HorizontalInfiniteCycleViewPager extends ViewPager {
    private static final long PAUSE = 1500;

    private int scrollDuration = 500;
    private Interpolator interpolator;
    private boolean autoScroll;
    private boolean positive = true;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!autoScroll) return;
            turnPage();
            postDelayed(this, scrollDuration + PAUSE);
        }
    };

    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollDuration(int duration) {
        this.scrollDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void startAutoScroll(boolean isAutoScrollPositive) {
        positive = isAutoScrollPositive;
        autoScroll = true;
        removeCallbacks(step);
        postDelayed(step, scrollDuration + PAUSE);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(step);
    }

    private void turnPage() {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (count < 2 || getWidth() == 0) return;
        int current = getCurrentItem();
        boolean wraps = positive ? current == count - 1 : current == 0;
        if (wraps || !beginFakeDrag()) {
            setCurrentItem(wraps ? (positive ? 0 : count - 1) : current + (positive ? 1 : -1), true);
            return;
        }
        final int distance = getWidth() * (positive ? -1 : 1);
        ValueAnimator animator = ValueAnimator.ofInt(0, distance);
        animator.setDuration(scrollDuration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int done;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                if (isFakeDragging()) fakeDragBy(value - done);
                done = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isFakeDragging()) endFakeDrag();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
