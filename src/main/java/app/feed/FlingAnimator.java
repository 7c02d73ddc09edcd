/*
 * Pans the owner along a fling with decaying speed; the 0-to-1 values are never read and serve
 * only as a frame tick.
 */
package app.feed;

import android.animation.ValueAnimator;

public final class FlingAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public ZoomableImageView owner;
    public final float[] velocity;

    public FlingAnimator(ZoomableImageView owner,float velX,float velY) {
        super();
        this.owner = owner;
        setFloatValues(0f,1f);
        setDuration(1000000L);
        addUpdateListener(this);
        velocity = new float[] {velX,velY};
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        boolean panned = owner.translateBy(velocity[0],velocity[1]);
        velocity[0] *= 0.9f;
        velocity[1] *= 0.9f;
        // Starting at 30 px per update, the speed falls to 0.9^33 × 30 ≈ 0.93 after the 33rd
        // update, which cancels; a failed pan stops it at once.
        if(!panned || MatrixUtils.distance(0f, 0f, velocity[0], velocity[1]) < 1f) {
            animation.cancel();
        }
    }
}
