/*
 * When a fade-in animation ends, this hands the line progress bar over to its looping animator. It
 * reattaches the loop update listener, may move the line view to a hardware layer, and then starts
 * the loop.
 */
package com.ss.android.ugc.aweme.views;

import app.feed.ProgressHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class LineProgressFadeInEndListener extends AnimatorListenerAdapter {
    public ProgressHolder bar;

    public LineProgressFadeInEndListener(ProgressHolder bar) {
        super();
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The update listener is added once: any earlier copy is removed first.
        this.bar.loopAnimator.removeUpdateListener(this.bar.loopUpdateListener);
        this.bar.loopAnimator.addUpdateListener(this.bar.loopUpdateListener);
        // The view is promoted only when the flag is set and it has no layer yet (LAYER_TYPE_NONE
        // is 0), so an existing layer type is left alone.
        if (this.bar.hardwareLayer && this.bar.lineView.getLayerType() == 0) {
            this.bar.lineView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // The loop starts last, so its first frame already reaches the reattached update listener.
        this.bar.loopAnimator.start();
    }
}
