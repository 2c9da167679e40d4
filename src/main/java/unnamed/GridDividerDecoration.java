/*
 * Gives every RecyclerView item a bottom gap and paints a grey bar in that gap, inset 14 dp from
 * both sides of the list. The gap height is read once in the constructor and used by both
 * getItemOffsets and onDraw, so the bars match the reserved space.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import krt.wid.tour_gz.R;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int dividerHeight;
    private Context context;

    public GridDividerDecoration(Context context) {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.color_e8e8e8));
        // The gap is 80% of the shared divider dimension, truncated to whole pixels; a 2 px
        // dimension gives 1 px.
        dividerHeight = (int) (context.getResources().getDimensionPixelSize(krt.wid.http.R.dimen.divider_height) * 0.8);
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item reserves this space, the last one included, though onDraw leaves the last
        // visible child's gap unpainted.
        outRect.bottom = dividerHeight;
    }

    // Draws a divider below every child except the last one
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = (int) (parent.getPaddingLeft() + DensityUtil.dpToPx(14));
        int right = (int) (parent.getWidth() - parent.getPaddingRight() - DensityUtil.dpToPx(14));

        int childCount = parent.getChildCount();
        // With three visible children, bars go under indexes 0 and 1 only; with one child, nothing
        // is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            int top = child.getBottom();
            int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
