/*
 * Drives a crossfade between two nav bar views from an animator's value.
 */
package com.bytedance.tux.sheet;

import app.feed.NavBarView;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class NavBarCrossfadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public NavBarView holder;

    public NavBarCrossfadeUpdateListener(NavBarView navBarView) {
        this.holder = navBarView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Objects.requireNonNull(animatedValue, "");
        // The cast assumes a float animator. A value f sets outgoing alpha to 1-f and incoming
        // alpha to f, so 0.25 gives 0.75 and 0.25.
        float floatValue = ((Float) animatedValue).floatValue();
        this.holder.outgoingView.setAlpha(1.0f - floatValue);
        this.holder.incomingView.setAlpha(floatValue);
    }
}
