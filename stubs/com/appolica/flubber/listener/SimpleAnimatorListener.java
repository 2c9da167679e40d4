/*
 * Stand-in for SimpleAnimatorListener of Flubber (com.appolica.flubber.listener), which no
 * registry here serves. An Animator listener that passes the start or the end of the animation
 * to one callback.
 */
package com.appolica.flubber.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class SimpleAnimatorListener extends AnimatorListenerAdapter {

    public interface OnAnimationStartListener {
        void onAnimationStart(Animator animation);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd(Animator animation);
    }

    private OnAnimationStartListener startListener;
    private OnAnimationEndListener endListener;

    public static SimpleAnimatorListener forStart(OnAnimationStartListener listener) {
        SimpleAnimatorListener l = new SimpleAnimatorListener();
        l.startListener = listener;
        return l;
    }

    public static SimpleAnimatorListener forEnd(OnAnimationEndListener listener) {
        SimpleAnimatorListener l = new SimpleAnimatorListener();
        l.endListener = listener;
        return l;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (startListener != null) startListener.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (endListener != null) endListener.onAnimationEnd(animation);
    }
}
