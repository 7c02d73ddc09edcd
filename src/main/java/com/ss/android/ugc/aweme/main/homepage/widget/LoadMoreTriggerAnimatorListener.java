/*
 * Calls the host's load-more listener when the animation ends, but only if one is set and the
 * host's loadMoreState is -1 at that moment.
 */
package com.ss.android.ugc.aweme.main.homepage.widget;

import app.feed.LoadMoreFrameLayout;

import android.animation.Animator;

public final class LoadMoreTriggerAnimatorListener implements Animator.AnimatorListener {
    public LoadMoreFrameLayout host;
    public LoadMoreTriggerAnimatorListener(LoadMoreFrameLayout layout) {
        host = layout;
    }
    @Override
    public final void onAnimationCancel(Animator animator) {
    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        // Both values are read at end time, so a state change during the animation suppresses the
        // call.
        if (host.loadMoreListener != null && host.loadMoreState == -1) {
            host.loadMoreListener.onLoadMore();
        }
    }
    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
