/*
 * Calls the FollowGuideHolder's layoutViews when an animation ends; Android also sends end after a
 * cancel, so it runs then too.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FollowGuideAnimationEndListener extends AnimatorListenerAdapter {

    public FollowGuideHolder host;

    public FollowGuideAnimationEndListener(FollowGuideHolder host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.host.layoutViews();
    }
}
