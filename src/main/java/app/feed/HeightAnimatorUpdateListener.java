/*
 * On each animator frame, copies the animated fraction into the layout's progress, mirrors it into
 * alpha when fading, and requests layout so onMeasure applies the new height.
 */
package app.feed;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public ExpandableLinearLayout target;

    public HeightAnimatorUpdateListener(ExpandableLinearLayout layout) {
        target = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Objects.requireNonNull(animatedValue, "");
        target.progress = ((Float)animatedValue).floatValue();
        if (target.fadeInOut) {
            target.setAlpha(target.progress);
        }

        target.requestLayout();
    }
}
