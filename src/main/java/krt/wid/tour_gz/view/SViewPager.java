/*
 * A ViewPager whose touch paging stays off until enabled. While canScroll is false, both touch
 * hooks return false, so the pager neither intercepts nor handles drags and touches go to its
 * children. toggleCanScroll and setCanScroll switch the flag at runtime.
 */
package krt.wid.tour_gz.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SViewPager extends ViewPager {

    private boolean canScroll = false;

    public SViewPager(Context context) {
        super(context);
    }

    public SViewPager(Context context, AttributeSet attrs) {
        super(context, attrs );
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScroll) {
            try {
                // An IllegalArgumentException from the parent's intercept logic is logged and
                // treated as not intercepting.
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScroll) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void toggleCanScroll() {
        canScroll = !canScroll;
    }

    public void setCanScroll(boolean isScroll) {
        this.canScroll = isScroll;
    }

    public boolean getCanScroll() {
        return canScroll;
    }
}
