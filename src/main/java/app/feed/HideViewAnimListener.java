/*
 * Removes the host's share button from layout by setting it GONE when an animation ends, and does
 * nothing if the host returns no button.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewAnimListener extends AnimatorListenerAdapter {

    public AnimatedViewHost host;

    public HideViewAnimListener(AnimatedViewHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        View shareButton = this.host.getShareButton();
        if (shareButton != null) {
            shareButton.setVisibility(View.GONE);
        }
    }
}
