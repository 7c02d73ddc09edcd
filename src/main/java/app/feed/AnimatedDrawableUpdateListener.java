package app.feed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * Drives an animated drawable from a value animator: each animated value (the time into the
 * loop, in ms) becomes the drawable's level, which selects the frame to draw.
 */
public final class AnimatedDrawableUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Drawable drawable;

    public AnimatedDrawableUpdateListener(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        drawable.setLevel((Integer) animation.getAnimatedValue());
    }
}
