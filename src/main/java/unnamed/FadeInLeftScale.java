/*
 * Fades the target in while it slides in from the right and grows from the given start scales to
 * full size, with all four animators played together.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FadeInLeftScale extends BaseViewAnimator {

    private float startScaleX;
    private float startScaleY;
    private int extra;

    public FadeInLeftScale(float startScaleX, float startScaleY) {
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;

    }

    @Override
    public void prepare(View target) {
        // The view must already sit in a parent ViewGroup, because its width sets the start
        // offset.
        ViewGroup vg = (ViewGroup) (target.getParent());
        // With a parent width of 1080 and a left of 200, extra is 880, so translationX starts at
        // +880 and the view's left edge begins at the parent's right edge.
        extra = vg.getWidth() - target.getLeft();
        getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "translationX", extra, 0),
                ObjectAnimator.ofFloat(target, "ScaleX", startScaleX, 1f),
                ObjectAnimator.ofFloat(target, "ScaleY", startScaleY, 1f));
    }
}
