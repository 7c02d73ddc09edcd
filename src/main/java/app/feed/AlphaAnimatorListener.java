/*
 * Fades the given LinearLayout as a ValueAnimator runs by copying each frame's animated value into
 * its alpha; the animator must produce Float values, or the cast fails.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import java.util.Objects;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public LinearLayout toastView;

    public AlphaAnimatorListener(LinearLayout linearLayout) {
        this.toastView = linearLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Objects.requireNonNull(animatedValue, "");
        toastView.setAlpha((Float) animatedValue);
    }
}
