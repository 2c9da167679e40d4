/*
 * Stand-in for SViewPager of ViewPagerIndicator (com.shizhefei.view.viewpager), which no registry
 * here serves. The app uses it as a plain ViewPager.
 */
package com.shizhefei.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SViewPager extends ViewPager {
    public SViewPager(Context context) {
        super(context);
    }

    public SViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
