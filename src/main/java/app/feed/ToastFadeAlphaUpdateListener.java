/*
 * Animator update listener that copies each animated Float value onto the held layout's alpha. A
 * ValueAnimator running from 0 to 1 therefore fades the layout in, and one running from 1 to 0
 * fades it out.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import java.util.Objects;

public final class ToastFadeAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public LinearLayout layout;

    public ToastFadeAlphaUpdateListener(LinearLayout linearLayout) {
        this.layout = linearLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Objects.requireNonNull(animatedValue, "");
        this.layout.setAlpha(((Float) animatedValue).floatValue());
    }
}
