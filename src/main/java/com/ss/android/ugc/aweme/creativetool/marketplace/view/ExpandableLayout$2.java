/*
 * Animator lifecycle listener that sets the layout's expanded flag while the animation runs and
 * reports pendingExpand to the layout's listener when it ends.
 */
package com.ss.android.ugc.aweme.creativetool.marketplace.view;

import app.feed.ExpandAnimationListener;
import app.feed.ExpandableLayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ExpandableLayout$2 extends AnimatorListenerAdapter {
    public ExpandableLayout layout;

    public ExpandableLayout$2(ExpandableLayout expandableLayout) {
        this.layout = expandableLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // expanded is set true at start and false here, so it is true only during the run.
        // requestLayout comes before the callback, and the callback is skipped when no listener is
        // set.
        this.layout.expanded = false;
        this.layout.requestLayout();
        ExpandAnimationListener expandAnimationListener = this.layout.animationListener;
        if (expandAnimationListener != null) {
            expandAnimationListener.onExpandChanged(this.layout.pendingExpand);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean z) {
        super.onAnimationStart(animator, z);
        this.layout.expanded = true;
    }
}
