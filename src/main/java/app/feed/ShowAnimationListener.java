/*
 * Animator callback that makes the owner's view visible when an animation starts and, once it
 * ends, schedules the owner's hideRunnable to run one second later.
 */
package app.feed;

import android.animation.Animator;
import android.view.View;

public final class ShowAnimationListener implements Animator.AnimatorListener {
    public StickerFadeController owner;

    public ShowAnimationListener(StickerFadeController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // This pending hide is what StickerFadeController.restartShow removes before it replays
        // the show.
        this.owner.view.postDelayed(this.owner.hideRunnable, 1000L);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.owner.view.setVisibility(View.VISIBLE);
    }
}
