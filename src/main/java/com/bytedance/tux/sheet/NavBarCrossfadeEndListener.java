/*
 * When a crossfade ends, makes the incoming nav bar view visible and removes the outgoing one from
 * layout.
 */
package com.bytedance.tux.sheet;

import app.feed.NavBarView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class NavBarCrossfadeEndListener extends AnimatorListenerAdapter {
    public NavBarView holder;

    public NavBarCrossfadeEndListener(NavBarView navBarView) {
        this.holder = navBarView;
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        this.holder.incomingView.setVisibility(View.VISIBLE);
        this.holder.outgoingView.setVisibility(View.GONE);
    }
}
