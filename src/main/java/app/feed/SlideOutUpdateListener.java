/*
 * Update listener for the slide-out started by EntrancePopupWindow.animateDismiss, applied to the
 * close button.
 */
package app.feed;

import android.animation.ValueAnimator;

public final class SlideOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public EntryView view;
    public float height;

    public SlideOutUpdateListener(EntryView view, float height) {
        this.view = view;
        this.height = height;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Values run from 0 to -1. Example: with height 200, the value -0.5 gives translation -100
        // and alpha 0.5, ending at -200 and fully transparent.
        final float ratio = (Float) animator.getAnimatedValue();
        view.closeButton.setTranslationY(height * ratio);
        view.closeButton.setAlpha(1f + ratio);
    }
}
