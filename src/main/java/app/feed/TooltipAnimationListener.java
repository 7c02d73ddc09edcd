package app.feed;

import android.animation.Animator;

/**
 * Ends a tooltip show or hide animation: after showing, the popup hides itself once showDuration
 * has passed; after hiding, its window is removed.
 */
public final class TooltipAnimationListener implements Animator.AnimatorListener {
    public final ShowAnimationTask task;

    public TooltipAnimationListener(ShowAnimationTask task) {
        this.task = task;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        TooltipPopup popup = this.task.popup;
        if (this.task.show) {
            popup.getContentView().postDelayed(popup.dismissRunnable, popup.showDuration);
        } else {
            popup.dismissNow();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
