package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The "fly into the basket" effect: a copy of the picked image flies in an arc from one view to
 * another, shrinking, over {@code parent}, and is removed when it lands.
 */
public class FlyAnimationUtil {

    /** {@code seconds} is how long the flight takes. */
    public static void startFlyAnimation(View from, View to, Activity activity, final ViewGroup parent, int seconds) {
        int[] origin = new int[2];
        int[] start = new int[2];
        int[] end = new int[2];
        parent.getLocationInWindow(origin);
        from.getLocationInWindow(start);
        to.getLocationInWindow(end);
        final float sx = start[0] - origin[0], sy = start[1] - origin[1];
        final float ex = end[0] - origin[0] + (to.getWidth() - from.getWidth()) / 2f;
        final float ey = end[1] - origin[1] + (to.getHeight() - from.getHeight()) / 2f;
        // The control point sits level with the start and above the end, so the path bends.
        final float cx = ex, cy = sy;

        final ImageView flyer = new ImageView(activity);
        if (from instanceof ImageView) {
            flyer.setImageDrawable(((ImageView) from).getDrawable());
        }
        flyer.setScaleType(ImageView.ScaleType.FIT_CENTER);
        parent.addView(flyer, new ViewGroup.LayoutParams(from.getWidth(), from.getHeight()));

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(seconds * 1000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                flyer.setX(u * u * sx + 2 * u * t * cx + t * t * ex);
                flyer.setY(u * u * sy + 2 * u * t * cy + t * t * ey);
                flyer.setScaleX(1 - 0.7f * t);
                flyer.setScaleY(1 - 0.7f * t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(flyer);
            }
        });
        animator.start();
    }
}
