/*
 * Drives two integer ranges of an animated panel from one animator: on each frame both start/end
 * pairs are blended by the same fraction and pushed to the panel together.
 */
package app.feed;

import android.animation.ValueAnimator;

public final class RangeAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public AnimatedPanel owner;
    public int startA;
    public int endA;
    public int startB;
    public int endB;

    public RangeAnimationUpdater(AnimatedPanel owner, int startA, int endA, int startB, int endB) {
        this.owner = owner;
        this.startA = startA;
        this.endA = endA;
        this.startB = startB;
        this.endB = endB;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated fraction already includes the animator's interpolator, so both ranges
        // follow the same easing.
        float fract = valueAnimator.getAnimatedFraction();
        owner.setAnimatedRange(AnimatedPanel.lerp(startA, endA, fract), AnimatedPanel.lerp(startB, endB, fract));
    }
}
