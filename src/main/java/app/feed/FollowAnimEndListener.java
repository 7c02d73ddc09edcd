/*
 * When its animation ends, clears the card's hasBound flag and rebinds the stored user with false
 * as the second argument.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.android.ugc.aweme.relation.RecBigCardUser;

public final class FollowAnimEndListener extends AnimatorListenerAdapter {
    public BigCardView view;
    public RecBigCardUser user;

    public FollowAnimEndListener(BigCardView bigCardView, RecBigCardUser recBigCardUser) {
        this.view = bigCardView;
        this.user = recBigCardUser;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Clearing hasBound lets CardLongClickListener act on long presses again.
        this.view.hasBound = false;
        this.view.bindUser(this.user, false);
    }
}
