/*
 * Stand-in for ExpandableLayout (net.cachapa.expandablelayout), which no registry here serves.
 * Written from the app's calls: shows its children at full height when expanded and none of it
 * when collapsed, animating the height between the two. Starts collapsed.
 */
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private float fraction;
    private boolean expanded;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expand) {
        if (expand == expanded) return;
        expanded = expand;
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(fraction, expand ? 1 : 0);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = Math.round(getMeasuredHeight() * fraction);
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
