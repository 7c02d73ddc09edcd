package com.bytedance.tux.sheet;

import app.feed.NavBarView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class NavBarCrossfadeEndListener extends AnimatorListenerAdapter {
    public NavBarView holder;

    public NavBarCrossfadeEndListener(NavBarView navBarView) {
        this.holder = navBarView;
    }

    /**
     * Final state: incoming VISIBLE (0) and outgoing GONE (8), so the old view no longer takes
     * layout space.
     */
    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        this.holder.incomingView.setVisibility(0);
        this.holder.outgoingView.setVisibility(8);
    }
}
