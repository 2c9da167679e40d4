/*
 * Defines a custom view that reads colors, stroke width and an image resource from its styleable
 * attributes, then creates a Paint. Measuring, layout and drawing defer entirely to View, so
 * nothing beyond View's own drawing appears.
 */
package krt.wid.tour_gz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import krt.wid.tour_gz.R;

import android.support.annotation.Nullable;
public class CirlePicProgress extends View {

    private int backgroundColor,progressColor,strokeWidth,imageResId;
    private Paint paint;
    
    public CirlePicProgress(Context context) {
        this(context,null);
    }

    public CirlePicProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CirlePicProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults when an attribute is absent: gray background, blue progress, a 6dp stroke
        // converted to pixels, and -1 for no image.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CirlePicProgress, defStyleAttr, 0);
        backgroundColor = ta.getColor(1, Color.GRAY);
        progressColor = ta.getColor(3, Color.BLUE);
        strokeWidth = ta.getDimensionPixelSize(0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6F, getResources().getDisplayMetrics()));
        imageResId = ta.getResourceId(2,-1);
        // Returns the TypedArray for reuse, so it must come after every read.
        ta.recycle();

        paint = new Paint();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
