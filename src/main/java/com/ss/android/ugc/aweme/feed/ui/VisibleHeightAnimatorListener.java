/*
 * Animator update listener that shows the presenter's expand view and sets its height to each
 * integer animated value.
 */
package com.ss.android.ugc.aweme.feed.ui;

import app.feed.DescPresenter;

import android.animation.ValueAnimator;
import android.view.View;

public final class VisibleHeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DescPresenter f$0;

    public VisibleHeightAnimatorListener(DescPresenter presenter) {
        this.f$0 = presenter;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DescPresenter presenter = this.f$0;
        // Visibility is set on every frame before the height; unlike HeightAnimatorListener, zero
        // or negative values are applied as they are.
        presenter.expandView.setVisibility(View.VISIBLE);
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        presenter.expandView.setHeight(intValue);
    }
}
