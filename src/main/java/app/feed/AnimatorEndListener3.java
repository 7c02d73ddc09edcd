package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener3 extends AnimatorListenerAdapter {
    public PushBannerView holder;

    public AnimatorEndListener3(PushBannerView pushBannerView) {
        this.holder = pushBannerView;
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after cancel, so the dismiss callback runs for
        // cancelled animations too.
        this.holder.onDismiss.invoke();
    }
}
