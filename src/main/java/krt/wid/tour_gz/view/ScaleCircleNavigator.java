/*
 * Draws circleCount page dots in a centred row. The pager callbacks store the current page and
 * scroll offset. selection() turns these into a 0..1 weight per dot, and onDraw uses the weight
 * for both the radius (min to max) and the colour (normal to selected). Layout always leaves room
 * for the largest radius, so growing dots never shift their neighbours. A tap is matched to a dot
 * by its x distance from each centre.
 */
package krt.wid.tour_gz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of page dots for a MagicIndicator: the current page's dot is larger and in the selected
 * colour, and the size and colour move with the pager's scrolling. Tapping a dot reports its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    /**
     * Sizes are in dp converted to pixels: at density 2 the radii are 6 and 9 px and the gap is 16
     * px.
     */
    private final float minRadius;
    private final float maxRadius;
    private final float spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    private int currentIndex;
    private float offset;
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4.5f * density;
        spacing = 8 * density;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    private float centerX(int index) {
        // Every dot takes a full 2 * maxRadius. With 3 dots, maxRadius 9, spacing 16 and width
        // 200, rowWidth is 54 + 32 = 86, the row starts at 57, and the centres are 66, 91 and 116.
        float rowWidth = circleCount * 2 * maxRadius + (circleCount - 1) * spacing;
        return (getWidth() - rowWidth) / 2 + maxRadius + index * (2 * maxRadius + spacing);
    }

    /** 1 for the current dot, falling to 0 for the others as the pager scrolls away. */
    private float selection(int index) {
        // With currentIndex 1 and offset 0.25, dot 1 weighs 0.75, dot 2 weighs 0.25, and every
        // other dot weighs 0.
        if (index == currentIndex) return 1 - offset;
        if (index == currentIndex + 1) return offset;
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            float f = selection(i);
            paint.setColor(blend(normalCircleColor, selectedCircleColor, f));
            // At density 2 a weight of 0.75 gives a radius of 6 + 3 * 0.75 = 8.25 px.
            canvas.drawCircle(centerX(i), cy, minRadius + (maxRadius - minRadius) * f, paint);
        }
    }

    /**
     * Blends each channel in a straight line from `from` to `to` and truncates to an int; f of 0
     * gives `from` and 1 gives `to`.
     */
    private static int blend(int from, int to, float f) {
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, touches get the default View handling.
        if (circleClickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < circleCount; i++) {
                // Only x is tested. Each dot's hit zone reaches halfway into the gaps on both
                // sides, so neighbouring zones meet, and the first matching dot wins.
                if (Math.abs(event.getX() - centerX(i)) <= maxRadius + spacing / 2) {
                    circleClickListener.onClick(i);
                    break;
                }
            }
        }
        // Returns true for every event, including the down event, which is needed for the up event
        // to arrive.
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page on the left while scrolling, and positionOffset is how far the next
        // page has come in.
        currentIndex = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Clearing the offset puts the full weight on the selected dot.
        currentIndex = position;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Only redraws; a new page count has to come through setCircleCount.
        invalidate();
    }
}
