/*
 * Draws a vertical timeline beside RecyclerView items. Each item is offset by 150 px on the left
 * and 50 px on top. onDraw paints, in the space this opens, a filled circle per item with a line
 * above and below it, all in the color color_1b9ef6.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import krt.wid.tour_gz.R;

public class CircleTimelineDecoration extends RecyclerView.ItemDecoration {
    private Paint paint=new Paint();
    private int topMargin;
    private int leftMargin;
    private int circleRadius;
    private Bitmap bitmap;
    public CircleTimelineDecoration(Context context){
        super();
        paint.setColor(ContextCompat.getColor(context,R.color.color_1b9ef6)) ;
        leftMargin=150;
        topMargin=50;
        circleRadius=12;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only left and top space is reserved, in raw pixels rather than dp.
        outRect.set(leftMargin,topMargin,0,0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView=parent.getChildAt(i);
            // A circle in the left margin, with a line above and below it
            float cx=childView.getLeft()-leftMargin/3;
            // The centre is the midpoint of the span from the top gap to the child's bottom, e.g.
            // top 100 and height 200 give 100 - 50 + 250 / 2 = 175.
            float cy=childView.getTop()-topMargin+(topMargin+childView.getHeight())/2;
            c.drawCircle(cx,cy,circleRadius,paint);
            float startX=cx;
            float startY=childView.getTop()-topMargin;
            float stopX=startX;
            float stopY=cy-circleRadius;
            // The upper segment starts at the top of the gap; the lower one ends at the child's
            // bottom, which is where the next item's gap begins, so the segments join into one
            // line.
            c.drawLine(startX,startY,stopX,stopY,paint);
            startX=cx;
            startY=cy+circleRadius;
            stopX=cx;
            stopY=childView.getBottom();
            c.drawLine(startX,startY,stopX,stopY,paint);
        }
    }
}
