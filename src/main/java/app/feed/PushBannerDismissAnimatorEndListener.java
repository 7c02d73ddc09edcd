/*
 * Invokes the banner's onDismiss callback when its animation ends. Android also calls
 * onAnimationEnd after a cancel, so a cancelled dismissal animation still fires it.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PushBannerDismissAnimatorEndListener extends AnimatorListenerAdapter {
    public PushBannerView holder;

    public PushBannerDismissAnimatorEndListener(PushBannerView pushBannerView) {
        this.holder = pushBannerView;
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.holder.onDismiss.invoke();
    }
}
