/*
 * Spins the target three turns back to rest while it grows from a tenth of its size and fades in.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class RotateFadeIn extends BaseViewAnimator {

    private final static int DEFAULT_DURATION = 700;

    protected long duration = DEFAULT_DURATION;

    @Override protected void prepare(View target) {
        // Each animator sets its own length: rotation and scale run 700 ms, and alpha runs 1050 ms
        // (700 × 3/2), so the fade-in finishes after the spin and growth have settled.
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "rotation",1080, 720,360.f,0.f ).setDuration(duration),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1).setDuration(duration*3/2),
                ObjectAnimator.ofFloat(target, "scaleX", 0.1f, 0.5f, 1.0f).setDuration(duration),
                ObjectAnimator.ofFloat(target, "scaleY", 0.1f, 0.5f, 1.0f).setDuration(duration)
        );
    }

}
