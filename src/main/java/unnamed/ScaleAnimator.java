/*
 * Time-based scale animation that the caller drives: call start once, then compute on every frame
 * and read getCurrentScale and the fixed focus point after each true result. Nothing is scheduled
 * here; it maps elapsed animation time through the interpolator onto the span from the start scale
 * to the target.
 */
package unnamed;

import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class ScaleAnimator {
    private float currentScale;
    private float targetScale;
    private float startScale;
    private int startX, startY;
    private long startTime;
    private int duration;
    /**
     * Starts true, so compute returns false before the first start.
     */
    private boolean finished = true;
    private Interpolator interpolator;

    public void start(float currentScale, float targetScale, int startX, int startY, Interpolator interpolator) {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.interpolator = interpolator;
        this.currentScale = currentScale;
        this.startScale = currentScale;
        this.targetScale = targetScale;
        this.startX = startX;
        this.startY = startY;

        // Ratio of the larger scale to the smaller, so it is at least 1; e.g. 1 to 2 and 2 to 1
        // both give 2.
        float times = targetScale > currentScale ? targetScale / currentScale : currentScale / targetScale;
        times = times > 4 ? 4 : times;
        // Ratio 1 gives 60 + 220 = 280 ms, ratio 2 gives about 84.9 + 220, truncated to 304 ms,
        // and the cap of 4 limits it to 120 + 220 = 340 ms.
        duration = (int) (Math.sqrt(3600 * times) + 220);

        finished = false;
    }

    /**
     * Returns true while running and once more on the frame that snaps to targetScale, then false
     * until start is called again.
     */
    public boolean compute() {
        if (isFinished()) {
            return false;
        }

        long now = AnimationUtils.currentAnimationTimeMillis() - startTime;
        if (now < duration) {
            // Fraction of the duration elapsed, in [0, 1), handed to the interpolator.
            float scanProgress = (float) (now) / duration;
            float offset = interpolator.getInterpolation(scanProgress);
            // Each step sets the scale to an interpolated fraction of the original span, so the
            // timing curve is followed.
            currentScale = startScale + offset * (targetScale - startScale);
        } else {
            currentScale = targetScale;
            finished = true;
        }

        return true;
    }

    private boolean isFinished() {
        return finished;
    }

    public float getCurrentScale() {
        return currentScale;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }
}
