/*
 * Clears the host fragment's animatorSet reference when an animation is cancelled or finishes, so
 * the fragment no longer holds an animator that has stopped.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndClearListener extends AnimatorListenerAdapter {
    public PhotoCropFragment host;

    public AnimationEndClearListener(PhotoCropFragment host) {
        this.host = host;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Cancel and end both clear the field, so either way out of the animation leaves it null.
        this.host.animatorSet = null;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.host.animatorSet = null;
    }
}
