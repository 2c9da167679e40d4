/*
 * Draws a grey full ring with a blue arc over it whose sweep grows with curProcess, and sets
 * curProcess from the angle of each touch. The ring is sized to the smaller side of the view,
 * inset by the stroke width, and centred. Progress is read back only through getCurProcess.
 */
package krt.wid.tour_gz.contact.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round seek bar: dragging around the ring sets the progress, 0 to 100 clockwise from the top.
 */
public class CircleSeekBar extends View {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final float stroke;
    private int curProcess;

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels; for example 16 px at density 2.
        stroke = 8 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(0x2b, 0xaf, 0xf0));
    }

    public int getCurProcess() {
        return curProcess;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting the stroke keeps the whole stroke inside the view, since half of its width
        // falls outside the oval's bounds.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        bounds.set(left, top, left + size, top + size);
        canvas.drawOval(bounds, ringPaint);
        // Starts at -90 degrees, which is twelve o'clock, and sweeps 3.6 degrees per point; for
        // example, progress 25 sweeps 90 degrees.
        canvas.drawArc(bounds, -90, 360f * curProcess / MAX, false, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Screen y grows downward, so atan2(dx, centreY - y) measures the angle clockwise from
            // straight up: a touch right of centre gives 90, and one left of centre gives -90,
            // which becomes 270.
            double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
            if (angle < 0) {
                angle += 360;
            }
            // Maps 0 to 360 degrees onto 0 to 100; for example, 270 degrees gives 75, and an angle
            // just under 360 rounds to 100.
            curProcess = (int) Math.round(angle / 360 * MAX);
            invalidate();
            // Stops a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returns true for every event, so the view keeps receiving the move events that follow
        // the down.
        return true;
    }
}
