/*
 * Applies each frame of an offset-reset animation to one image. Every update takes the animated
 * value as a fraction of the offset still remaining, moves the image by that step, and subtracts
 * the step from the shared totals.
 */
package app.feed;

import kotlin.jvm.internal.Ref.FloatRef;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class OffsetAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public int index;
    public ImageGestureListener owner;
    /**
     * These refs are shared with the caller and are reduced on every frame, so they always hold
     * the offset still left to undo.
     */
    public FloatRef totalOffsetX;
    public FloatRef totalOffsetY;

    public OffsetAnimListener(ImageGestureListener imageGestureListener, FloatRef floatRef, FloatRef floatRef2, int i) {
        this.owner = imageGestureListener;
        this.totalOffsetX = floatRef;
        this.totalOffsetY = floatRef2;
        this.index = i;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Objects.requireNonNull(animatedValue, "");
        float fFloatValue = ((Float) animatedValue).floatValue();
        // The step is a fraction of what remains, not of the starting offset. For example, with a
        // total of 100 and values 0.5 and then 0.5, the steps are 50 and 25, which leaves 25.
        float f = this.totalOffsetX.element * fFloatValue;
        float f2 = this.totalOffsetY.element * fFloatValue;
        FloatRef floatRef = this.totalOffsetX;
        floatRef.element -= f;
        FloatRef floatRef2 = this.totalOffsetY;
        floatRef2.element -= f2;
        CreativeToolLog.debug("ImageGestureListener, reset offset anim, animator value update, offsetX: " + f + ", totalOffsetX: " + floatRef.element + ", offsetY: " + f2 + ", totalOffsetY: " + floatRef2.element);
        // Only the step for this frame is passed, so offsetImage must move the image relative to
        // where it is now.
        this.owner.clipController.clipView.offsetImage(this.index, f, f2);
    }
}
