/*
 * Clears the host layout's background once an animation it listens to finishes; the cancel, repeat
 * and start callbacks do nothing.
 */
package com.ss.android.ugc.aweme.main.homepage.widget;

import app.feed.LoadMoreFrameLayout;

import android.animation.Animator;

public final class LoadMoreBackgroundClearListener implements Animator.AnimatorListener {
    public LoadMoreFrameLayout host;
    public LoadMoreBackgroundClearListener(LoadMoreFrameLayout loadmoreframelayout) {
        host = loadmoreframelayout;
    }
    @Override
    public final void onAnimationCancel(Animator animator) {
    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android animators also report onAnimationEnd after a cancel, so the background is
        // dropped on either outcome.
        host.setBackground(null);
    }
    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
