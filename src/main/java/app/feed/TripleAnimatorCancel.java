/*
 * Cancels a three-animator animation: the token is removed from the owner view's animationQueue,
 * then all three ViewPropertyAnimators are cancelled in order.
 */
package app.feed;

import android.view.ViewPropertyAnimator;

public final class TripleAnimatorCancel implements CancelCallback {
    public PublishProgressView owner;
    public CancelToken listener;
    public ViewPropertyAnimator animator;
    public ViewPropertyAnimator animator2;
    public ViewPropertyAnimator animator3;

    public TripleAnimatorCancel(PublishProgressView owner, CancelToken listener, ViewPropertyAnimator animator, ViewPropertyAnimator animator2, ViewPropertyAnimator animator3) {
        this.owner = owner;
        this.listener = listener;
        this.animator = animator;
        this.animator2 = animator2;
        this.animator3 = animator3;
    }

    @Override
    public final void cancel() {
        // Removal comes first, so the queue no longer lists the token while any cancel listeners
        // on the animators run.
        owner.animationQueue.remove(listener);
        animator.cancel();
        animator2.cancel();
        animator3.cancel();
    }
}
