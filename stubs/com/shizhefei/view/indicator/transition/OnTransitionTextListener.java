/*
 * Stand-in for OnTransitionTextListener of ViewPagerIndicator
 * (com.shizhefei.view.indicator.transition), which no registry here serves. Blends a tab's text
 * size (sp) and colour between the unselected and the selected values.
 */
package com.shizhefei.view.indicator.transition;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class OnTransitionTextListener {
    private float selectSize;
    private float unSelectSize;
    private int selectColor;
    private int unSelectColor;
    private boolean hasSize;
    private boolean hasColor;

    public OnTransitionTextListener() {
    }

    public OnTransitionTextListener(float selectSize, float unSelectSize, int selectColor, int unSelectColor) {
        setColor(selectColor, unSelectColor);
        setSize(selectSize, unSelectSize);
    }

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        hasColor = true;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        hasSize = true;
        return this;
    }

    /** Applies the blend to the tab at position; selectPercent 1 is fully selected. */
    public void onTransition(View view, int position, float selectPercent) {
        TextView text = findText(view);
        if (text == null) return;
        if (hasSize) text.setTextSize(unSelectSize + (selectSize - unSelectSize) * selectPercent);
        if (hasColor) {
            float p = selectPercent;
            text.setTextColor(Color.argb(
                    (int) (Color.alpha(unSelectColor) + (Color.alpha(selectColor) - Color.alpha(unSelectColor)) * p),
                    (int) (Color.red(unSelectColor) + (Color.red(selectColor) - Color.red(unSelectColor)) * p),
                    (int) (Color.green(unSelectColor) + (Color.green(selectColor) - Color.green(unSelectColor)) * p),
                    (int) (Color.blue(unSelectColor) + (Color.blue(selectColor) - Color.blue(unSelectColor)) * p)));
        }
    }

    /**
     * Depth-first search that returns the view itself if it is a TextView, else the first TextView
     * among its descendants, else null. The library's getTextView instead casts the tab view
     * itself to TextView by default, so other tab layouts must override it.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = findText(group.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
