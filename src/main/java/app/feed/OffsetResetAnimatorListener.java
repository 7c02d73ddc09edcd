/*
 * Animates a pan offset back toward zero. Each frame takes the animated fraction of the remaining
 * X and Y offset, subtracts it from the shared FloatRef totals, and passes that step to the
 * gesture helper for the current image.
 */
package app.feed;

import kotlin.jvm.internal.Ref.FloatRef;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class OffsetResetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The FloatRefs are shared with the caller, so the remaining offset carries over between
     * frames.
     */
    public FloatRef offsetX;
    public FloatRef offsetY;
    public PhotoCropFragment gestureHost;

    public OffsetResetAnimatorListener(FloatRef offsetX, FloatRef offsetY, PhotoCropFragment gestureHost) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.gestureHost = gestureHost;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ValueAnimator animator = animation;
        Object animatedValue = animator.getAnimatedValue();
        Objects.requireNonNull(animatedValue, "");
        float fraction = ((Float) animatedValue).floatValue();
        // Each frame removes the animated fraction of what is left of the offset
        float stepOffsetX = (fraction * this.offsetX.element);
        float stepOffsetY = (fraction * this.offsetY.element);
        // Example: remaining 100 with fraction 0.2 steps 20 and leaves 80; setClipOffset receives
        // the step, not the total.
        this.offsetX.element -= stepOffsetX;
        this.offsetY.element -= stepOffsetY;
        CreativeToolLog.debug(new StringBuilder().append("ImageGestureListener, reset offset anim, animator value update, offsetX: ").append(stepOffsetX).append(", totalOffsetX: ").append(this.offsetX.element).append(", offsetY: ").append(stepOffsetY).append(", totalOffsetY: ").append(this.offsetY.element).toString());
        this.gestureHost.getGestureHelper().setClipOffset(this.gestureHost.getEditModel().currentIndex, stepOffsetX, stepOffsetY);
    }
}
