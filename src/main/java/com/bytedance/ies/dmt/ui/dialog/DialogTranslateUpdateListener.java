/*
 * Moves a view vertically as its animation advances. Fading in, translationY falls from the stored
 * distance to 0, truncated to whole pixels. Fading out, it goes from 0 to minus the distance,
 * lifting the view.
 */
package com.bytedance.ies.dmt.ui.dialog;

import android.animation.ValueAnimator;
import android.view.View;

public final class DialogTranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int translation;

    public final View view;

    public final boolean fadeIn;

    public DialogTranslateUpdateListener(int translation, View view, boolean fadeIn) {
        this.translation = translation;
        this.view = view;
        this.fadeIn = fadeIn;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int i = this.translation;
        View view = this.view;
        boolean fadeIn = this.fadeIn;
        float fraction = animator.getAnimatedFraction();
        float distance = i;
        // With distance 30 at fraction 0.5, fade-in gives (int)(30 - 15) = 15, and fade-out gives
        // -15.0.
        view.setTranslationY(fadeIn ? (int) (distance - distance * fraction) : (-i * fraction));
    }
}
