/*
 * Drives horizontal scrolling of the seek indicator's scroll view from a ValueAnimator: on each
 * frame, the animated value is used as the x position and y stays at 0.
 */
package com.ss.android.ugc.aweme.creativetool.record.view;

import app.feed.SeekIndicatorView;

import android.animation.ValueAnimator;

public final class ScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SeekIndicatorView seekIndicatorView;

    public ScrollAnimatorListener(SeekIndicatorView indicatorView) {
        this.seekIndicatorView = indicatorView;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires an animator that yields Integer values, such as one from
        // ValueAnimator.ofInt; a float animator would throw ClassCastException. A value of 240
        // scrolls to (240, 0).
        this.seekIndicatorView.scrollView.scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
    }
}
