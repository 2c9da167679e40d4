/*
 * Stand-in for ColorBar of ViewPagerIndicator (com.shizhefei.view.indicator.slidebar), which no
 * registry here serves. A bar of one colour and height that FixedIndicatorView draws under the
 * selected tab.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

public class ColorBar {
    private final int color;
    private final int height;

    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }

    public int getColor() {
        return color;
    }

    public int getHeight(int tabHeight) {
        return Math.min(height, tabHeight);
    }
}
