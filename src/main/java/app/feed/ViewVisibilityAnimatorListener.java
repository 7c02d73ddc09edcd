/*
 * Drives the overlay's exit animation: the child view is shown while the animation runs, then
 * hidden with its alpha reset. A queued follow-up animator starts afterwards.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class ViewVisibilityAnimatorListener extends AnimatorListenerAdapter {
    public ExposeOverlayHolder holder;

    public ObjectRef4 animatorRef;

    public ViewVisibilityAnimatorListener(ExposeOverlayHolder holder, ObjectRef4 animatorRef) {
        super();
        this.holder = holder;
        this.animatorRef = animatorRef;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android calls onAnimationEnd after a cancel, so clearing the reference here stops the
        // follow-up from starting.
        animatorRef.element = null;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        holder.exitAnimator = null;
        holder.getView().findViewById(R.id.cyj).setVisibility(View.GONE);
        // Alpha goes back to 1 so the view is opaque the next time it becomes visible.
        holder.getView().findViewById(R.id.cyj).setAlpha(1.0F);
        ObjectAnimator nextAnimator = (ObjectAnimator) animatorRef.element;
        if (nextAnimator != null) {
            nextAnimator.start();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        holder.exitAnimator = animator;
        holder.getView().findViewById(R.id.cyj).setVisibility(View.VISIBLE);
    }
}
