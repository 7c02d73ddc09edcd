/*
 * Cancels an animation made of two ViewPropertyAnimators. The token is first removed from the
 * owner view's animationQueue, then both animators are cancelled; the single and triple variants
 * follow the same order.
 */
package app.feed;

import android.view.ViewPropertyAnimator;

public final class DoubleAnimatorCancel implements CancelCallback {
    public PublishProgressView owner;
    public CancelToken listener;
    public ViewPropertyAnimator animator;
    public ViewPropertyAnimator animator2;

    public DoubleAnimatorCancel(PublishProgressView owner, CancelToken listener, ViewPropertyAnimator animator, ViewPropertyAnimator animator2) {
        this.owner = owner;
        this.listener = listener;
        this.animator = animator;
        this.animator2 = animator2;
    }

    @Override
    public final void cancel() {
        owner.animationQueue.remove(listener);
        animator.cancel();
        animator2.cancel();
    }
}
