package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    public AnimatedPanel owner;
    public int finalValue;

    public AnimationEndListener(AnimatedPanel owner, int value) {
        this.owner = owner;
        this.finalValue = value;
    }

    /**
     * Also runs after cancel, so a cancelled animation still settles on finalValue with no offset.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        owner.selectedPosition = finalValue;
        owner.selectionOffset = 0.0F;
    }
}
