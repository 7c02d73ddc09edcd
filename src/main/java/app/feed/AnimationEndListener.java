/*
 * Ends an animation in one of two ways: with an owner panel it commits the final selected
 * position, otherwise it hides a faded view when asked.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    public AnimatedPanel owner;
    public int finalValue;

    public AnimationEndListener(AnimatedPanel owner, int value) {
        this.owner = owner;
        this.finalValue = value;
    }

    public boolean needHide;
    public View view;

    /** For a fade of view: at the end the view is gone when needHide is set. */
    public AnimationEndListener(boolean needHide, View view) {
        this.needHide = needHide;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A null owner marks the fade form built by the second constructor.
        if (owner == null) {
            if (needHide) {
                view.setVisibility(View.GONE);
            }
            return;
        }
        // Clearing the offset leaves the panel resting exactly on the target position.
        owner.selectedPosition = finalValue;
        owner.selectionOffset = 0.0F;
    }
}
