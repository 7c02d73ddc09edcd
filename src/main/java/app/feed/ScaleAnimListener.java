/*
 * Applies each frame of a scale-reset animation to one image. The animated value is passed to the
 * clip view as the scale for that frame.
 */
package app.feed;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ScaleAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public int index;
    public ImageGestureListener owner;
    /**
     * totalScale is used only in the debug log.
     */
    public float totalScale;

    public ScaleAnimListener(ImageGestureListener imageGestureListener, float f, int i) {
        this.owner = imageGestureListener;
        this.totalScale = f;
        this.index = i;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Objects.requireNonNull(animatedValue, "");
        float fFloatValue = ((Float) animatedValue).floatValue();
        CreativeToolLog.debug("ImageGestureListener, reset scale anim, animator value update: " + fFloatValue + ", total: " + this.totalScale);
        // Unlike the offset listener, the value is passed as it is, not as a step, so scaleImage
        // receives the scale for this frame.
        this.owner.clipController.clipView.scaleImage(this.index, fFloatValue);
    }
}
