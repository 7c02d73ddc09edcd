/*
 * Listens for an animation's end and then posts a ScheduledRunnable built on this listener to the
 * holder's animation container, queueing the follow-up on the UI thread. Start, cancel and repeat
 * do nothing.
 */
package app.feed;

import app.runnable.ScheduledRunnable;

import android.animation.Animator;
import android.widget.ImageView;

public final class AnimationEndPoster implements Animator.AnimatorListener {
    public final DiggViewHolder holder;
    public final ImageView imageView;

    public AnimationEndPoster(DiggViewHolder diggViewHolder, ImageView imageView) {
        this.holder = diggViewHolder;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Any exception from reaching the container or posting is dropped, so the listener never
        // throws.
        try {
            this.holder.getAnimContainer().post(new ScheduledRunnable(this, 261));
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
