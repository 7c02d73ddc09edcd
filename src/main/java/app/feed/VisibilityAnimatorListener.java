/*
 * Ties a view's visibility to an animation: when showing, the target turns VISIBLE as the
 * animation starts; when hiding, it turns GONE at the end and the host's popup is dismissed. The
 * onEnd callback, if set, runs after either direction, even when the dismissal threw and was
 * swallowed.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public FadeSlideAnimator host;

    public boolean showing;

    public View target;

    public OnFinishCallback onEnd;

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Hiding waits until the end so the target stays visible while the animation plays.
        if (!this.showing) {
            this.target.setVisibility(View.GONE);

            try {
                // With a FragmentActivity host, the popup is left alone while it is finishing. Any
                // other host dismisses whenever a popup exists.
                if (this.host.context instanceof FragmentActivity) {
                    if (!((FragmentActivity) this.host.context).isFinishing()) {
                        if (this.host.host != null) {
                            BubblePopupHost popup = this.host.host;
                            popup.dismiss();
                        }
                    }
                } else if (this.host.host != null) {
                    BubblePopupHost popup = this.host.host;
                    popup.dismiss();
                }
            } catch (Exception ignored) {
                // dismissing is best effort
            }
        }

        // Runs in both directions, after any dismissal attempt.
        OnFinishCallback callback = this.onEnd;
        if (callback != null) {
            callback.onFinished();
        }

    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Made visible at the start so the target is on screen for every frame of the showing
        // animation.
        if (this.showing) {
            this.target.setVisibility(View.VISIBLE);
        }

    }

    public VisibilityAnimatorListener(FadeSlideAnimator host, boolean showing, View target, OnFinishCallback onEnd) {

        this.host = host;
        this.showing = showing;
        this.target = target;
        this.onEnd = onEnd;
    }
}
