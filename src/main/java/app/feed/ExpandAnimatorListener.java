package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Keeps the follow guide's expand animation on its holder while it runs, so that a reset to the
 * unfollowed state (onStateChange(0)) can cancel it, as it cancels the collapse.
 */
public final class ExpandAnimatorListener extends AnimatorListenerAdapter {

    public FollowGuideHolder host;

    public ExpandAnimatorListener(FollowGuideHolder host) {
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.host.animator = animation;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Also called after a cancel, so the reference is dropped either way.
        super.onAnimationEnd(animation);
        this.host.animator = null;
    }
}
