/*
 * On every frame, eases the host's view pager margin from startMargin back to zero along a cubic
 * ease-out, applying each step as a delta from getMarginTop().
 */
package com.ss.android.ugc.aweme.main.homepage.widget;

import app.feed.LoadMoreFrameLayout;

import android.animation.ValueAnimator;

public final class LoadMoreMarginEaseBackListener implements ValueAnimator.AnimatorUpdateListener {
    public int startMargin;
    public LoadMoreFrameLayout host;
    public LoadMoreMarginEaseBackListener(LoadMoreFrameLayout layout, int i) {
        host = layout;
        startMargin = i;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        float f = valueanimator.getAnimatedFraction();
        int i;
        int j = host.getMarginTop();
        // On the last frame the delta is the negation of getMarginTop(). Otherwise, with
        // startMargin 200 and fraction 0.5, the target is 175, so from 190 the delta is −15.
        if (f == 1.0F) {
            i = -j;
        } else {
            // Cubic ease-out from the start margin back to zero
            i = (int) ((1.0D - Math.pow(f, 3D)) * startMargin - host.getMarginTop());
        }
        host.setViewPagerMarginTopByDelta(i);
    }
}
