/*
 * Fades the target out while it slides from its place by a fixed offset. For the same offset, the
 * end state is the start state of FadeInUp.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FadeOutDown extends BaseViewAnimator {
    int offset;

    public FadeOutDown(int offset) {
        this.offset = offset;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1f, 0f),
                 ObjectAnimator.ofFloat(target, "translationY", 0, offset)
        );
    }
}
