package unnamed;

import android.support.v7.widget.CardView;

/**
 * Lets a card pager expose its cards, page count and base elevation; ELEVATION_SCALE multiplies
 * the base to give the maximum card elevation.
 */
public interface CardSource {
    float getBaseElevation();
    CardView getCardView(int position);
    int getCount();
    /**缩放*/
    public static final int ELEVATION_SCALE = 8;
}
