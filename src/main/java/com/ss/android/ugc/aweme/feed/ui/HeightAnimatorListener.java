/*
 * Animator update listener that copies each integer animated value into the presenter's
 * description view height.
 */
package com.ss.android.ugc.aweme.feed.ui;

import app.feed.DescPresenter;

import android.animation.ValueAnimator;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DescPresenter f$0;

    public HeightAnimatorListener(DescPresenter presenter) {
        this.f$0 = presenter;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DescPresenter presenter = this.f$0;
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // Zero and negative values are skipped, so this listener never sets the height to 0 or
        // below.
        if (intValue > 0) {
            presenter.descView.setHeight(intValue);
        }
    }
}
