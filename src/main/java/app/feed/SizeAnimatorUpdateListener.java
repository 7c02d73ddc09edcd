/*
 * Applies each animated float to a view as its width, height or alpha, chosen by the dimension
 * code, then reapplies the layout params to request a new layout.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class SizeAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public View target;

    // 0 animates the width, 1 the height, 2 the alpha
    public int dimension;

    public SizeAnimatorUpdateListener(View target, int dimension) {
        this.target = target;
        this.dimension = dimension;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        // The animator must produce non-null Float values; null throws here and any other type
        // fails the cast.
        Objects.requireNonNull(animatedValue, "");
        float value = (Float) animatedValue;
        View target = this.target;
        int dimension = this.dimension;
        if (target != null) {
            // Width and height need non-null layout params; the float passes through
            // BoxedDpConverter.toPixels before being stored.
            ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            if (dimension != 0) {
                if (dimension != 1) {
                    if (dimension == 2) {
                        target.setAlpha(value);
                    }
                } else {
                    layoutParams.height = BoxedDpConverter.toPixels(ValueWrapper.unwrap(Float.valueOf(value)));
                }
            } else {
                layoutParams.width = BoxedDpConverter.toPixels(ValueWrapper.unwrap(Float.valueOf(value)));
            }

            // This runs for every code, including alpha and unknown codes, so each frame reassigns
            // the params.
            target.setLayoutParams(layoutParams);
        }
    }
}
