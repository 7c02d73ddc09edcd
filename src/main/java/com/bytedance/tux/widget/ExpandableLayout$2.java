/*
 * Tracks an ExpandableFrameLayout's animation in its expanded flag, which is true from the
 * animation's start and false again once it ends.
 */
package com.bytedance.tux.widget;

import app.feed.ExpandableFrameLayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ExpandableLayout$2 extends AnimatorListenerAdapter {

    public ExpandableFrameLayout layout;

    public ExpandableLayout$2(ExpandableFrameLayout widget){
        layout = widget;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAnimationEnd(Animator anim) {
        // Requests layout after clearing the flag so the view is measured again with expanded
        // false.
        layout.expanded = false;
        layout.requestLayout();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        super.onAnimationStart(animation, isReverse);
        layout.expanded = true;
    }
}
