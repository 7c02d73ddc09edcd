/*
 * Animator update listener that sets the description view's height to each positive integer frame
 * value of the animator.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.VideoDescViewHolder;

import android.animation.ValueAnimator;

public final class ExpandHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final VideoDescViewHolder holder;

    public ExpandHeightUpdater(VideoDescViewHolder videoDescViewHolder) {
        this.holder = videoDescViewHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        VideoDescViewHolder videoDescViewHolder = this.holder;
        int intValue = ((Integer) animation.getAnimatedValue()).intValue();
        // Frames of zero or less are skipped, so the view keeps its last positive height.
        if (intValue > 0) {
            videoDescViewHolder.descView.setHeight(intValue);
        }
    }
}
