/*
 * Relays a ZoomLayout's reset animation to its animationListener, passing false when the animation
 * starts and true when it ends. The listener field is read at each event, so a listener set after
 * the animation began is still called.
 */
package app.feed;

import android.animation.Animator;

import kotlin.jvm.functions.Function1;

public final class ZoomAnimatorListener implements Animator.AnimatorListener {
    public ZoomLayout owner;

    public ZoomAnimatorListener(ZoomLayout zoomLayout) {
        super();
        this.owner = zoomLayout;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Function1 listener = this.owner.animationListener;
        if (listener != null) {
            listener.invoke(true);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Function1 listener = this.owner.animationListener;
        if (listener != null) {
            listener.invoke(false);
        }
    }
}
