/*
 * When its animation ends, re-enables scroll-to-profile on the BigCardView, which
 * FollowClickListener disables on each follow tap.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProfileScrollAnimListener extends AnimatorListenerAdapter {
    public BigCardView view;

    public ProfileScrollAnimListener(BigCardView bigCardView) {
        this.view = bigCardView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.view.setChangeScrollToProfileEnableState(true);
    }
}
