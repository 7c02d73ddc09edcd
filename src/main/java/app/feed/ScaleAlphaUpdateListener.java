/*
 * Drives a tooltip's pop-in from an animator's float value: the popup fades on every frame and
 * scales only when enabled here or by the host's config.
 */
package app.feed;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ScaleAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public TooltipHolder host;
    public boolean scaleEnabled;

    public ScaleAlphaUpdateListener(TooltipHolder tooltipHolder, boolean z) {
        this.host = tooltipHolder;
        this.scaleEnabled = z;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must produce non-null Float values; a null throws, and any other type fails
        // the cast.
        Objects.requireNonNull(animatedValue, "");
        float floatValue = ((Float) animatedValue).floatValue();
        if (this.scaleEnabled || this.host.config.animated) {
            this.host.popupView.setScaleX(floatValue);
            this.host.popupView.setScaleY(floatValue);
        }
        // Fade twice as fast as the scale, capped at fully opaque.
        float f = floatValue * 2.0f;
        // For example 0.3 gives alpha 0.6, while 0.7 gives 1.4, clamped to 1.
        if (f > 1.0f) {
            f = 1.0f;
        }
        this.host.popupView.setAlpha(f);
    }
}
