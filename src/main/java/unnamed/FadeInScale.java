/*
 * Fades the target in from transparent while it grows or shrinks from the given start scales to
 * full size, in place. Of the four scale-in classes with offsets, this is the only one with no
 * translation.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FadeInScale extends BaseViewAnimator {
    private float startScaleX;
    private float startScaleY;
    private int extra;

    public FadeInScale(float startScaleX, float startScaleY) {
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;

    }

    @Override
    protected void prepare(View target) {

        // Alpha and both scales run together over the composer's single duration, and the view
        // ends fully opaque at scale 1.
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "ScaleX", startScaleX, 1f),
                ObjectAnimator.ofFloat(target, "ScaleY", startScaleY, 1f)
        );
    }

}
