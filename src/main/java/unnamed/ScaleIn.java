/*
 * Scales the target from the given start values to its normal size, with no fade or movement.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * 改变大小动画
 *
 */

public class ScaleIn extends BaseViewAnimator {

    private float startScaleX;
    private float startScaleY;

    public ScaleIn(float startScaleX, float startScaleY) {
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;

    }

    @Override
    protected void prepare(View target) {
        // Start values below 1 grow the view and values above 1 shrink it. Both axes end at
        // exactly 1f.
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "ScaleX", startScaleX, 1f),
                ObjectAnimator.ofFloat(target, "ScaleY", startScaleY, 1f));
    }
}
