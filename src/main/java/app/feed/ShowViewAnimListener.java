/*
 * Makes the host's share button visible as soon as an animation starts, so it shows while
 * animating; a null button is ignored.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShowViewAnimListener extends AnimatorListenerAdapter {

    public AnimatedViewHost host;

    public ShowViewAnimListener(AnimatedViewHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        View shareButton = this.host.getShareButton();
        if (shareButton != null) {
            shareButton.setVisibility(View.VISIBLE);
        }
    }
}
