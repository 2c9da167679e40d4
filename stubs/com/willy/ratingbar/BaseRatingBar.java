/*
 * Stand-in for BaseRatingBar of SimpleRatingBar (com.willy.ratingbar), which no registry here
 * serves. Written from the app's calls: five stars in half steps, drawn on a canvas; a tap or a
 * drag sets the rating and reports it to the listener. setRating alone does not report.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    /**
     * Here the bar always has five stars in half steps, and the constructor reads none of the
     * attrs; the library's BaseRatingBar instead takes its star count and step size from
     * setNumStars and setStepSize or from its srb_ XML attributes.
     */
    private static final int NUM_STARS = 5;
    private static final int FILLED = Color.parseColor("#FFB300");
    private static final int EMPTY = Color.parseColor("#D6D6D6");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private boolean scrollable = true;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    private float starSize() {
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        return Math.min(w, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        int w = resolveSize(size * NUM_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = starSize();
        if (s <= 0) return;
        for (int i = 0; i < NUM_STARS; i++) {
            float left = getPaddingLeft() + i * s;
            buildStar(left + s / 2, getPaddingTop() + s / 2, s * 0.45f);
            float fill = Math.max(0, Math.min(1, rating - i));
            paint.setColor(EMPTY);
            canvas.drawPath(star, paint);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + s * fill, getPaddingTop() + s);
                paint.setColor(FILLED);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        star.reset();
        for (int i = 0; i < 10; i++) {
            double a = Math.PI / 2 + i * Math.PI / 5;
            float rr = i % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (rr * Math.cos(a));
            float y = cy - (float) (rr * Math.sin(a));
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && !scrollable) return true;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float s = starSize();
            if (s <= 0) return true;
            float value = (float) Math.ceil((event.getX() - getPaddingLeft()) / s * 2) / 2f;
            value = Math.max(0, Math.min(NUM_STARS, value));
            if (value != rating) {
                setRating(value);
                if (listener != null) listener.onRatingChange(this, value);
            }
        }
        return true;
    }
}
