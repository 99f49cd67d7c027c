/*
 * Runs an endless back-and-forth animation on a progress bar until it is stopped. start must come
 * before stop, because stop uses the animator and the bar that start stores.
 */
package com.brivezo.mobile.helper;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

public class ProgressAnimator {

    private ValueAnimator animator;
    private ProgressBar progressBar;

    /**
     * Primary progress leads secondary by 400 out of a max of 1000. At a value of 500 the bar
     * shows 700 and 300; values outside 0 to 1000 are clamped by ProgressBar.
     */
    private static void updateProgress(ProgressBar progressBar, ValueAnimator animation) {
        int animValue = (int) animation.getAnimatedValue();
        progressBar.setProgress(animValue + 200);
        progressBar.setSecondaryProgress(animValue - 200);
    }

    public void stop() {
        animator.removeAllUpdateListeners();
        animator.cancel();
        progressBar.setSecondaryProgress(0);
        progressBar.setProgress(0);
    }

    public void start(ProgressBar progressBar) {
        this.progressBar = progressBar;
        progressBar.setMax(1000);
        progressBar.setProgress(0);
        animator = ValueAnimator.ofInt(-200, 1200);
        final long duration = 2500;
        animator.setDuration(duration);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> updateProgress(progressBar, animation));
        animator.start();
    }
}
