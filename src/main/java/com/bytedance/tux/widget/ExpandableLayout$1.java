/*
 * Feeds each frame's float into the layout's animationFraction and requests a layout pass, so the
 * layout is measured again with the new fraction.
 */
package com.bytedance.tux.widget;

import app.feed.ExpandableFrameLayout;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ExpandableLayout$1 implements ValueAnimator.AnimatorUpdateListener {

    public ExpandableFrameLayout layout;

    public ExpandableLayout$1(ExpandableFrameLayout frameLayout){
        layout = frameLayout;
    }

    /**
     * 动画更新方法，更新动画进度.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ExpandableFrameLayout frameLayout = layout;
        Object animatedValue = animator.getAnimatedValue();
        // An animator without values throws here, and the cast needs a float animator.
        Objects.requireNonNull(animatedValue, "");
        frameLayout.animationFraction = (Float)animatedValue;
        layout.requestLayout();
    }
}
