/*
 * Blinks the target twice while it grows from the given start scales to full size.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FlashScale extends BaseViewAnimator {

    private float startScaleX;
    private float startScaleY;

    public FlashScale(float startScaleX, float startScaleY) {
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
    }

    @Override
    protected void prepare(View target) {
        // The alpha keyframes 1, 0, 1, 0, 1 spread evenly over the duration, so the view blinks
        // twice and ends opaque, while the scale changes once across the whole run.
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1, 0, 1, 0, 1),
                ObjectAnimator.ofFloat(target, "ScaleX", startScaleX, 1f),
                ObjectAnimator.ofFloat(target, "ScaleY", startScaleY, 1f)
        );

    }
}
