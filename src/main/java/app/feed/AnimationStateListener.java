/*
 * Forwards animator lifecycle events to the FeedAvatarPresenter held in callback.firstArg,
 * recording the running animator on start and clearing it on end. Each event is first passed to
 * the presenter's optional animatorListener, and then the presenter's own visibility and reset
 * calls run. Cancel and repeat do nothing here, so after a cancel this listener relies on the end
 * event that Animator sends next.
 */
package app.feed;

import android.animation.Animator;

public final class AnimationStateListener implements Animator.AnimatorListener {

    /**
     * Its firstArg must be a FeedAvatarPresenter; every callback casts it without a check, so any
     * other type fails with ClassCastException.
     */
    public AnchorLoadCallback callback;

    public AnimationStateListener(AnchorLoadCallback anchorLoadCallback) {
        this.callback = anchorLoadCallback;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((FeedAvatarPresenter) this.callback.firstArg).currentAnimator = null;
        if (((FeedAvatarPresenter) this.callback.firstArg).animatorListener != null) {
            ((FeedAvatarPresenter) this.callback.firstArg).animatorListener.onAnimationEnd(animation);
        }
        ((FeedAvatarPresenter) this.callback.firstArg).updateVisibility(1);
        ((FeedAvatarPresenter) this.callback.firstArg).setIconVisibility(4, 4);
        ((FeedAvatarPresenter) this.callback.firstArg).resetAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        ((FeedAvatarPresenter) this.callback.firstArg).currentAnimator = animation;
        if (((FeedAvatarPresenter) this.callback.firstArg).animatorListener != null) {
            ((FeedAvatarPresenter) this.callback.firstArg).animatorListener.onAnimationStart(animation);
        }
        ((FeedAvatarPresenter) this.callback.firstArg).resetAnimation();
        ((FeedAvatarPresenter) this.callback.firstArg).setIconVisibility(0, 0);
    }
}
