/*
 * Animator listener that cancels each animation it is attached to as soon as that animation
 * starts.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelOnStartListener extends AnimatorListenerAdapter {
    public CancelOnStartListener(byte marker) {}

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Cancelling from inside the start callback stops the animation right after it begins.
        animation.cancel();
    }
}
