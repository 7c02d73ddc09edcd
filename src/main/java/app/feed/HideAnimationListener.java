/*
 * Animator callback that hides a StickerFadeController's view when an animation finishes; its
 * other callbacks do nothing.
 */
package app.feed;

import android.animation.Animator;
import android.view.View;

public final class HideAnimationListener implements Animator.AnimatorListener {
    public LazyInitializer holder;

    public HideAnimationListener(LazyInitializer holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    /**
     * This also runs on cancel, since Animator calls onAnimationEnd after onAnimationCancel. The
     * cast fails unless holder.host is a StickerFadeController.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        ((StickerFadeController) this.holder.host).view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
