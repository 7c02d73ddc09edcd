/*
 * Wraps one animation so that the container's view transition for the child ends only after the
 * animation finishes, or after a posted check finds no frame was drawn in between. The constructor
 * posts this object to start a loop: each getTransformation call sets pending, and run either
 * clears pending and reposts itself or ends the transition. When the wrapped animation completes,
 * run is queued for the next pre-draw pass.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class DelayedAnimationSet extends AnimationSet implements Runnable {
    public final View child;
    public final ViewGroup container;
    public boolean ended;
    public boolean finished;
    public boolean pending;

    public DelayedAnimationSet(Animation animation, ViewGroup viewGroup, View view) {
        super(false);
        this.container = viewGroup;
        this.child = view;
        this.pending = true;
        addAnimation(animation);
        viewGroup.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation transformation) {
        this.pending = true;
        if (this.ended) {
            // Once ended, this keeps reporting the animation as running until run has ended the
            // view transition and set finished.
            return !this.finished;
        }
        if (!super.getTransformation(currentTime, transformation)) {
            this.ended = true;
            OneShotPreDrawUtil.addOneShotPreDraw(this.container, this);
        }
        return true;
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation transformation, float scale) {
        this.pending = true;
        if (this.ended) {
            return !this.finished;
        }
        if (!super.getTransformation(currentTime, transformation, scale)) {
            this.ended = true;
            OneShotPreDrawUtil.addOneShotPreDraw(this.container, this);
        }
        return true;
    }

    @Override
    public final void run() {
        boolean hasEnded = this.ended;
        // If pending is still false, no getTransformation call happened since the last post, so
        // the transition is ended without waiting for the animation.
        if (hasEnded || !this.pending) {
            this.container.endViewTransition(this.child);
            this.finished = true;
            return;
        }
        this.pending = false;
        this.container.post(this);
    }
}
