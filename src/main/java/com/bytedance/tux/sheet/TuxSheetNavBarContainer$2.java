package com.bytedance.tux.sheet;

import app.feed.NavBarView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TuxSheetNavBarContainer$2 extends AnimatorListenerAdapter {
    public NavBarView holder;

    public TuxSheetNavBarContainer$2(NavBarView navBarView) {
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
