/*
 * Fades the target in while it slides vertically from a fixed offset back to its laid-out
 * position. A positive offset starts it below and a negative one starts it above.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FadeInUp extends BaseViewAnimator {
    int offset;

    public FadeInUp(int offset) {
        this.offset = offset;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(target, "translationY", offset, 0)
        );
    }
}
