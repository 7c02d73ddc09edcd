/*
 * Forwards each Animation.AnimationListener callback to an optional wrapped listener and does
 * nothing when there is none. Subclasses override a callback, add their own work and call super so
 * that the forwarding still happens.
 */
package app.feed;

import android.view.animation.Animation;

public class AnimationListenerWrapper implements Animation.AnimationListener {
    /**
     * Wrapped listener; it may be null, in which case each callback here is a no-op.
     */
    public final Animation.AnimationListener listener;

    public AnimationListenerWrapper(Animation.AnimationListener animationListener) {
        this.listener = animationListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Animation.AnimationListener animationListener = this.listener;
        if (animationListener != null) {
            animationListener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation.AnimationListener animationListener = this.listener;
        if (animationListener != null) {
            animationListener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Animation.AnimationListener animationListener = this.listener;
        if (animationListener != null) {
            animationListener.onAnimationRepeat(animation);
        }
    }
}
