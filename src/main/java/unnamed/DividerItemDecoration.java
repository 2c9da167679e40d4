/*
 * RecyclerView decoration that draws a drawable as the divider between items of a vertical or
 * horizontal list and reserves room for it. getItemOffsets adds the drawable's intrinsic height
 * (vertical) or width (horizontal) after each item. onDraw then paints the drawable into that gap
 * under each visible child except the last. In vertical mode a positive dividerPadding insets the
 * drawable and fills the exposed ends with dividerPaint's colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import krt.wid.tour_gz.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    private int orientation;
    /**
     * Inset applied to both ends of a vertical divider; it starts at 0.
     */
    private int dividerPadding;
    private Drawable divider;
    private Paint dividerPaint;

    /**
     * @param drawableId  分割线图片
     */
    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        divider = context.getResources().getDrawable(drawableId);
        this.dividerPadding = 0;
        this.dividerPaint = new Paint();
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.color_eff2f4));
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAntiAlias(true);
        setOrientation(orientation);
    }


    /**
     * Only the two LinearLayout constants are accepted; anything else throws, so a bad orientation
     * fails in the constructor.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent){
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // The bound of childCount - 1 means no divider is drawn after the last visible child,
        // though getItemOffsets still reserves space there.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider begins below the child's bottom margin; e.g. child bottom 200, margin 8,
            // intrinsic height 2 gives a band from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            // The full-width band is painted first, then the drawable is drawn over it inset by
            // dividerPadding on each side, so its ends show the paint colour.
            if (dividerPadding > 0) {
                c.drawRect(left, top, right, bottom, dividerPaint);
                divider.setBounds(left + dividerPadding, top, right - dividerPadding, bottom);
            } else {
                divider.setBounds(left, top, right, bottom);
            }
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Placed past the child's right margin and spanning the parent's height inside its
            // padding.
            int left = child.getRight() + params.rightMargin;
            int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Only the bottom or right edge is offset, so each item, the last included, gets a gap the
        // size of the drawable.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
