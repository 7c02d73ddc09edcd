/*
 * Advances the ring between animation cycles. Start zeroes the drawable's accumulated rotation,
 * and each repeat saves the current trims and rotation as the next cycle's starting point, then
 * moves to the next colour.
 */
package app.feed;

import android.view.animation.Animation;

public final class ProgressRingAnimationListener implements Animation.AnimationListener {
    public SpinnerDrawable drawable;
    public ProgressRingState state;

    public ProgressRingAnimationListener(SpinnerDrawable spinnerDrawable, ProgressRingState progressRingState) {
        super();
        drawable = spinnerDrawable;
        state = progressRingState;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        drawable.accumulatedRotation = 0.0f;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        state.storePrevious();
        final ProgressRingState localState = state;
        final int index = localState.nextColorIndex();
        localState.setColorIndex(index);

        // Setting the end trim to the current start trim makes the next cycle begin at the same
        // spot.
        localState.setEndTrim(localState.startTrim);

        final boolean shouldRestart = drawable.finishing;
        // A finishing drawable has its flag cleared, the cycle length reset to 1332 ms and the
        // arrow hidden. Otherwise the counter steps 0, 1, 2, 3, 4 and then wraps back to 0.
        if (shouldRestart) {
            drawable.finishing = false;
            animation.setDuration(1332L);

            localState.setShowArrow(false);
        } else {
            final SpinnerDrawable localDrawable = drawable;
            final float arrowScale = localDrawable.accumulatedRotation;

            localDrawable.accumulatedRotation = (arrowScale + 1.0f) % 5.0f;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

    }
}
