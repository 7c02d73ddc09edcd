/*
 * Updates the current image on each animator frame. The animated fraction sets the scale by linear
 * interpolation between two values. It also moves the image by the part of a total offset covered
 * since the previous frame. The FloatRef fields are holders shared with whoever built this
 * listener, and lastProgress is both read and written across frames. The first frame's step is
 * therefore measured from whatever lastProgress holds when the animation starts.
 */
package app.feed;

import kotlin.jvm.internal.Ref.FloatRef;

import android.animation.ValueAnimator;

/**
 * Applies interpolated scale and translation while the animation runs.
 */
public final class ExpandAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public FloatRef fromValue;
    public FloatRef toValue;
    public FloatRef velocityX;
    public FloatRef lastProgress;
    public FloatRef velocityY;
    public PhotoCropFragment animationHost;

    public ExpandAnimationUpdater(FloatRef fromValue, FloatRef toValue, FloatRef velocityX,
                                  FloatRef lastProgress, FloatRef velocityY, PhotoCropFragment animationHost) {
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.velocityX = velocityX;
        this.lastProgress = lastProgress;
        this.velocityY = velocityY;
        this.animationHost = animationHost;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object javascriptSafeLong = valueAnimator.getAnimatedValue();
        java.util.Objects.requireNonNull(javascriptSafeLong, "");
        // The animator must produce Float values; any other type fails this cast.
        float floatValue = ((Float) javascriptSafeLong).floatValue();

        float fl2 = fromValue.element;
        float f3 = toValue.element;
        // This is linear interpolation. For example, from 1.0 to 2.0 at fraction 0.25 gives 1.0 +
        // 1.0 × 0.25 = 1.25.
        float intermediateValue = fl2 + ((f3 - fl2) * floatValue);

        animationHost.getGestureHelper().scaleTo(animationHost.getEditModel().currentIndex, intermediateValue);
        // Translate by the distance covered since the last frame.
        float velocityXDragAmount = velocityX.element * (floatValue - lastProgress.element);
        // With velocityY 400 and the fraction moving from 0.25 to 0.5, this frame's step is 100.
        // Summed over a run from 0 to 1, the steps add up to velocityY itself.
        float velocityYDragAmount = velocityY.element * (floatValue - lastProgress.element);
        animationHost.getGestureHelper().setClipOffset(animationHost.getEditModel().currentIndex, velocityXDragAmount, velocityYDragAmount);

        // Saving the fraction keeps the next frame's step incremental; without it, offsets would
        // be reapplied from the stale fraction.
        lastProgress.element = floatValue;
    }
}
