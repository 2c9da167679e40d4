/*
 * Stand-in for TagCloudView (com.moxun.tagcloudlib.view), which no registry here serves. Places
 * the adapter's tags evenly on a sphere and turns it slowly; a drag turns it by hand. Tags at the
 * back are drawn smaller and fainter.
 */
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TagCloudView extends FrameLayout {
    private static final int LIGHT = Color.rgb(190, 190, 190);
    private static final int DARK = Color.rgb(40, 40, 40);

    private TagsAdapter adapter;
    private float[][] points = new float[0][];
    private float speedX = 0.004f, speedY = 0.006f;
    private float lastX, lastY;
    private final Runnable spin = new Runnable() {
        @Override
        public void run() {
            rotate(speedX, speedY);
            postOnAnimation(this);
        }
    };

    public TagCloudView(Context context) {
        this(context, null);
    }

    /**
     * Only the framework's own attributes are read. The library's custom attributes, such as its
     * light and dark colours, radius percent and auto-scroll mode, are ignored, so the fixed
     * colours above, a 0.75 radius and a constant spin always apply.
     */
    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagsAdapter adapter) {
        if (this.adapter != null) this.adapter.observer = null;
        this.adapter = adapter;
        adapter.observer = new Runnable() {
            @Override
            public void run() {
                reload();
            }
        };
        reload();
    }

    private void reload() {
        removeAllViews();
        int n = adapter.getCount();
        points = new float[n][];
        int max = 1;
        for (int i = 0; i < n; i++) max = Math.max(max, adapter.getPopularity(i));
        for (int i = 0; i < n; i++) {
            double y = n == 1 ? 0 : 1 - 2.0 * i / (n - 1);
            double r = Math.sqrt(1 - y * y);
            double phi = i * Math.PI * (3 - Math.sqrt(5));
            points[i] = new float[]{(float) (Math.cos(phi) * r), (float) y, (float) (Math.sin(phi) * r)};
            View tag = adapter.getView(getContext(), i, this);
            float p = Math.max(0, adapter.getPopularity(i)) / (float) max;
            adapter.onThemeColorChanged(tag, blend(LIGHT, DARK, p));
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        rotate(0, 0);
    }

    private static int blend(int from, int to, float p) {
        return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * p),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * p),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * p));
    }

    /** Turns the sphere by ax about the x axis and ay about the y axis, then places the tags. */
    private void rotate(float ax, float ay) {
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.75f;
        double sx = Math.sin(ax), cx = Math.cos(ax), sy = Math.sin(ay), cy = Math.cos(ay);
        for (int i = 0; i < points.length && i < getChildCount(); i++) {
            float[] p = points[i];
            double y = p[1] * cx - p[2] * sx, z = p[1] * sx + p[2] * cx;
            double x = p[0] * cy + z * sy;
            z = -p[0] * sy + z * cy;
            p[0] = (float) x;
            p[1] = (float) y;
            p[2] = (float) z;
            float depth = (p[2] + 2) / 3f;
            View tag = getChildAt(i);
            tag.setTranslationX(p[0] * radius);
            tag.setTranslationY(p[1] * radius);
            tag.setScaleX(depth);
            tag.setScaleY(depth);
            tag.setAlpha(depth);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rotate(0, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postOnAnimation(spin);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(spin);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - lastX, dy = event.getY() - lastY;
            if (getWidth() > 0) {
                speedY = dx / getWidth() * 0.3f;
                speedX = -dy / getWidth() * 0.3f;
            }
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
