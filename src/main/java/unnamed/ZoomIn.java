/*
 * Shrinks the target to 30% and fades it out at mid-run, then restores full size and opacity, so
 * it ends as it started.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ZoomIn extends BaseViewAnimator {
    @Override protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1f, 0f, 1f),
                ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.3f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.3f, 1f)
        );
    }
}
