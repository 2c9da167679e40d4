/*
 * Fades the target in while it drops from above and grows from the given start scales to full
 * size, with all four animators running together.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FadeInDownScale extends BaseViewAnimator {

    private float startScaleX;
    private float startScaleY;
    private int extra;

    public FadeInDownScale(float startScaleX, float startScaleY) {
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;

    }

    @Override
    protected void prepare(View target) {

        // Top plus height is the view's bottom edge. For example, with top 100 and height 50 the
        // view starts at translationY -150, with its bottom edge just at the parent's top.
        extra = target.getTop() + target.getHeight();
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "translationY", -extra, 0),
                ObjectAnimator.ofFloat(target, "ScaleX", startScaleX, 1f),
                ObjectAnimator.ofFloat(target, "ScaleY", startScaleY, 1f)
        );
    }

}
