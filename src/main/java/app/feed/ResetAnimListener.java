/*
 * Guards a reset animation on one image. At start it turns off scaling and dragging. At cancel or
 * end it clears the resetting and adjusting flags, tells the clip view the reset is done, turns
 * gestures back on and drops the owner's reference to the animator.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ResetAnimListener extends AnimatorListenerAdapter {
    public int index;
    public ImageGestureListener owner;

    public ResetAnimListener(ImageGestureListener imageGestureListener, int i) {
        this.owner = imageGestureListener;
        this.index = i;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        this.owner.imageListener.setResetting(false);
        this.owner.clipController.clipView.onResetFinished(this.index);
        this.owner.gestureHost.scaleEnabled = true;
        this.owner.gestureHost.dragEnabled = true;
        // Clearing resetAnimator lets the owner see that no reset is running.
        this.owner.resetAnimator = null;
        this.owner.clipController.setAdjusting(false);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.owner.imageListener.setResetting(false);
        this.owner.clipController.clipView.onResetFinished(this.index);
        this.owner.gestureHost.scaleEnabled = true;
        this.owner.gestureHost.dragEnabled = true;
        this.owner.resetAnimator = null;
        this.owner.clipController.setAdjusting(false);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // Gestures stay off for the whole reset, so user input cannot fight the animated scale and
        // offset.
        this.owner.gestureHost.scaleEnabled = false;
        this.owner.gestureHost.dragEnabled = false;
    }
}
