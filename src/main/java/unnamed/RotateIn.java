/*
 * Turns the target one full turn, from -360 to 0 degrees. AnimationPlayer's "Round" case repeats
 * it without end.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class RotateIn extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "rotation", -360f, 0f)
        );
    }

}
