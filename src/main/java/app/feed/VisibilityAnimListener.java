/*
 * Listener that makes targetView visible when a show animation starts and, when a hide animation
 * ends, sets it GONE and dismisses the host of the given BubbleScaleAnimator; a non-null callback
 * runs at the end either way.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimListener extends AnimatorListenerAdapter {
    public BubbleScaleAnimator anchor;
    public boolean showing;
    public OnFinishCallback callback;
    public View targetView;

    public VisibilityAnimListener(BubbleScaleAnimator anchor, boolean showing, View targetView,
                                  OnFinishCallback callback) {
        this.anchor = anchor;
        this.showing = showing;
        this.targetView = targetView;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The callback runs only after the view is gone and the host dismissed.
        if (!this.showing) {
            this.targetView.setVisibility(View.GONE);
            this.anchor.host.dismiss();
        }
        if (this.callback != null) {
            this.callback.onFinished();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        if (this.showing) {
            this.targetView.setVisibility(View.VISIBLE);
        }
    }
}
