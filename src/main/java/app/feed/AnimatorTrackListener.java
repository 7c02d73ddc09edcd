/*
 * Tracks an animation on a FollowGuideHolder, keeping its animator field set only while the
 * animation runs and hiding the holder's views when it finishes.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorTrackListener extends AnimatorListenerAdapter {

    public FollowGuideHolder host;

    public AnimatorTrackListener(FollowGuideHolder host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also delivers end after a cancel, so the field is cleared and the views hidden
        // in that case too.
        this.host.animator = null;
        this.host.hideViews();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.host.animator = animation;
    }
}
