/*
 * On every frame, eases the host's view pager margin along a cubic ease-out from startMargin plus
 * the host's marginTop down to zero, passing each step as a delta.
 */
package com.ss.android.ugc.aweme.main.homepage.widget;

import app.feed.LoadMoreFrameLayout;

import android.animation.ValueAnimator;

public final class LoadMoreExtraMarginEaseBackListener implements ValueAnimator.AnimatorUpdateListener {
    public int startMargin;
    public LoadMoreFrameLayout host;
    public LoadMoreExtraMarginEaseBackListener(LoadMoreFrameLayout layout, int i) {
        host = layout;
        startMargin = i;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        float f = valueanimator.getAnimatedFraction();
        int i;
        int j = host.getMarginTop();
        // Example: startMargin 100, marginTop 20 and fraction 0.5 give 0.875 × 120 = 105; with
        // getMarginTop() at 80 the delta is 105 − 100 = 5, truncated toward zero by the int cast.
        // The last frame applies the formula's value at zero directly.
        if (f == 1.0F) {
            i = -(j + host.marginTop);
        } else {
            // Cubic ease-out from the start margin plus the extra margin back to zero
            i = (int) ((1.0D - Math.pow(f, 3D)) * (startMargin + host.marginTop)
                    - (host.getMarginTop() + host.marginTop));
        }
        host.setViewPagerMarginTopByDelta(i);
    }
}
