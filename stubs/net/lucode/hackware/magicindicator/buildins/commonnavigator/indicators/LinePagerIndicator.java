/*
 * Stand-in for MagicIndicator's commonnavigator.indicators.LinePagerIndicator, which no registry
 * here serves: a rounded line at the bottom of the navigator under the selected tab, sliding to
 * the next tab as the pager scrolls. MODE_MATCH_EDGE spans the tab, MODE_WRAP_CONTENT its
 * content, MODE_EXACTLY the line width, centred.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * Unlike MagicIndicator's LinePagerIndicator, this stub has no x or y offset, so the line's ends
 * come straight from the tab or content bounds and the line always sits flush with the bottom
 * edge.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int mode;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private List<Integer> colors;
    private List<PositionData> positions;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty() || position < 0) return;
        if (colors != null && !colors.isEmpty()) {
            int current = colors.get(position % colors.size());
            int next = colors.get((position + 1) % colors.size());
            paint.setColor((Integer) EVALUATOR.evaluate(positionOffset, current, next));
        }
        // On the last tab, next is clamped to that same tab, so the line stays where it is; the
        // library instead extrapolates an imitated position past the end of the list.
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float left, nextLeft, right, nextRight;
        if (mode == MODE_WRAP_CONTENT) {
            left = current.mContentLeft;
            nextLeft = next.mContentLeft;
            right = current.mContentRight;
            nextRight = next.mContentRight;
        } else if (mode == MODE_EXACTLY) {
            left = current.mLeft + (current.width() - lineWidth) / 2;
            nextLeft = next.mLeft + (next.width() - lineWidth) / 2;
            right = current.mLeft + (current.width() + lineWidth) / 2;
            nextRight = next.mLeft + (next.width() + lineWidth) / 2;
        } else {
            left = current.mLeft;
            nextLeft = next.mLeft;
            right = current.mRight;
            nextRight = next.mRight;
        }
        lineRect.left = left + (nextLeft - left) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = right + (nextRight - right) * endInterpolator.getInterpolation(positionOffset);
        lineRect.top = getHeight() - lineHeight;
        lineRect.bottom = getHeight();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }
}
