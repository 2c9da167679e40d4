/*
 * Scales ViewPager pages down as they move away from the centre slot, never below minScale,
 * applying the same factor to width and height; ViewPager calls transformPage for each page with
 * its offset.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CardScalePageTransformer implements ViewPager.PageTransformer {
    //控制缩放比例的最小值
    private float minScale;

    public CardScalePageTransformer(float minScale) {
        this.minScale = minScale;
    }

    /**
     * Scale is 1 minus the distance from centre, floored at minScale: with minScale 0.8, position
     * 0.1 gives 0.9 and -0.3 gives 0.8, and pages a full page or more away get minScale when it is
     * non-negative.
     */
    @Override
    public void transformPage(View page, float position) {
        //设置缩放比例
        float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
        Math.abs(position);
        //左侧的View
        if (position <= -1f) {
            //大小固定为最小值
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        } else if (position < 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else if (position >= 0 && position < 1f) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else if (position >= 1f) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }
}
