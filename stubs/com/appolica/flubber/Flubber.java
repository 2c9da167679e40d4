/*
 * Stand-in for Flubber (com.appolica.flubber), which no registry here serves. Written from the
 * app's calls: builds the animator of a preset for a view. ZOOM_IN grows the view from twice its
 * size while fading it in; ZOOM_OUT does the reverse.
 */
package com.appolica.flubber;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class Flubber {

    public enum AnimationPreset {
        ZOOM_IN, ZOOM_OUT
    }

    public static Builder with() {
        return new Builder();
    }

    public static class Builder {
        private AnimationPreset preset = AnimationPreset.ZOOM_IN;
        private long duration = 300;
        private Animator.AnimatorListener listener;

        public Builder animation(AnimationPreset preset) {
            this.preset = preset;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder listener(Animator.AnimatorListener listener) {
            this.listener = listener;
            return this;
        }

        public Animator createFor(View view) {
            boolean in = preset == AnimationPreset.ZOOM_IN;
            float[] scale = in ? new float[]{2f, 1f} : new float[]{1f, 2f};
            float[] alpha = in ? new float[]{0f, 1f} : new float[]{1f, 0f};
            Animator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, scale),
                    PropertyValuesHolder.ofFloat(View.ALPHA, alpha));
            animator.setDuration(duration);
            if (listener != null) animator.addListener(listener);
            return animator;
        }
    }
}
