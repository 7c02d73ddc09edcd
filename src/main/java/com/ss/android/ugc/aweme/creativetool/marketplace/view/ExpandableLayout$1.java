/*
 * Animator frame listener that copies each animated value into the layout's expandRatio and then
 * requests a new layout pass.
 */
package com.ss.android.ugc.aweme.creativetool.marketplace.view;

import app.feed.ExpandableLayout;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ExpandableLayout$1 implements ValueAnimator.AnimatorUpdateListener {
    public ExpandableLayout layout;

    public ExpandableLayout$1(ExpandableLayout expandableLayout) {
        this.layout = expandableLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ExpandableLayout expandableLayout = this.layout;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The value must be non-null and a Float. An animator that yields ints would fail the cast
        // with a ClassCastException.
        Objects.requireNonNull(animatedValue, "");
        expandableLayout.expandRatio = (Float) animatedValue;
        this.layout.requestLayout();
    }
}
