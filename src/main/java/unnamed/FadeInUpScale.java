/*
 * Fades the target in while it rises from below and grows from the given start scales to full
 * size, with all four animators played together.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FadeInUpScale extends BaseViewAnimator {

    private float startScaleX;
    private float startScaleY;

    public FadeInUpScale(float startScaleX, float startScaleY) {
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
    }

    @Override
    protected void prepare(View target) {
        // The target must be inside a parent ViewGroup, because that parent's height sets how far
        // below it starts.
        ViewGroup vg = (ViewGroup) (target.getParent());
       // With a parent height of 1920 and a top of 500, extra is 1420, so the view starts with its
       // top at the parent's bottom edge.
       int  extra = vg.getHeight() - target.getTop();
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "translationY", extra, 0),
                ObjectAnimator.ofFloat(target, "ScaleX", startScaleX, 1f),
                ObjectAnimator.ofFloat(target, "ScaleY", startScaleY, 1f)
        );
    }
}
