/*
 * Stand-in for ProgressLayout of TwinklingRefreshLayout
 * (com.lcodecore.tkrefreshlayout.header.progresslayout), which no registry here serves. A ring
 * that grows while the content is pulled and spins while it refreshes.
 */
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class ProgressLayout extends View implements IHeaderView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float sweep;
    private float start;
    private boolean spinning;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.DKGRAY);
    }

    /**
     * Only the first colour is used in this stub; the library's ring steps through all the given
     * colours as it spins.
     */
    public void setColorSchemeColors(int... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        sweep = Math.min(1, fraction) * 300;
        invalidate();
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        onPullingDown(fraction, maxHeadHeight, headHeight);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        spinning = true;
        sweep = 270;
        invalidate();
    }

    @Override
    public void onFinish() {
        spinning = false;
    }

    @Override
    public void reset() {
        spinning = false;
        sweep = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 12 * getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, start, sweep, false, paint);
        if (spinning) {
            start = (start + 8) % 360;
            postInvalidateOnAnimation();
        }
    }
}
