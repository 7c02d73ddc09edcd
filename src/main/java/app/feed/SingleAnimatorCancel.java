/*
 * Cancels a one-animator animation by removing its token from the owner view's animationQueue and
 * then cancelling the ViewPropertyAnimator, so the queue no longer holds it.
 */
package app.feed;

import android.view.ViewPropertyAnimator;

public final class SingleAnimatorCancel implements CancelCallback {
    public PublishProgressView owner;
    public CancelToken listener;
    public ViewPropertyAnimator animator;

    public SingleAnimatorCancel(PublishProgressView owner, CancelToken listener, ViewPropertyAnimator animator) {
        this.owner = owner;
        this.listener = listener;
        this.animator = animator;
    }

    @Override
    public final void cancel() {
        owner.animationQueue.remove(listener);
        animator.cancel();
    }
}
