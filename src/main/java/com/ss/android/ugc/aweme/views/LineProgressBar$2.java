package com.ss.android.ugc.aweme.views;

import app.feed.ListUtils;
import app.feed.ProgressHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class LineProgressBar$2 extends AnimatorListenerAdapter {
    public ProgressHolder bar;

    public LineProgressBar$2(ProgressHolder bar) {
        super();
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Adds the update listener only while the animator's listener list is empty.
        if (ListUtils.isEmpty(this.bar.animator.getListeners())) {
            this.bar.animator.addUpdateListener(this.bar.updateListener);
        }
        // Layer type 0 is none and 2 is hardware; a layer type already chosen is kept.
        if (this.bar.useHardwareLayer && this.bar.view.getLayerType() == 0) {
            this.bar.view.setLayerType(2, null);
        }
        // Restarts the animation each time it ends, so it loops.
        this.bar.animator.start();
    }
}
