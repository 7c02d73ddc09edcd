/*
 * Animator update listener that, on each frame, makes the holder's expand button visible and sets
 * its height to the animator's current integer value.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.VideoDescViewHolder;

import android.animation.ValueAnimator;
import android.view.View;

public final class CollapseHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final VideoDescViewHolder holder;

    public CollapseHeightUpdater(VideoDescViewHolder videoDescViewHolder) {
        this.holder = videoDescViewHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        VideoDescViewHolder videoDescViewHolder = this.holder;
        videoDescViewHolder.expandButton.setVisibility(View.VISIBLE);
        // The animator must produce Integer values; any other type makes this cast throw.
        int intValue = ((Integer) animation.getAnimatedValue()).intValue();
        videoDescViewHolder.expandButton.setHeight(intValue);
    }
}
