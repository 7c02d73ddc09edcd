/*
 * Drives the tab layout's horizontal scroll from a ValueAnimator: on each frame the animated
 * Integer becomes the x scroll offset, and y stays 0.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.widget.HorizontalScrollView;

import java.util.Objects;

public final class ScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public MusicTabLayout host;

    public ScrollAnimatorListener(MusicTabLayout musicTabLayout) {
        this.host = musicTabLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        HorizontalScrollView horizontalScrollView = host;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must produce Integer values; a null value fails here rather than at the
        // unboxing below.
        Objects.requireNonNull(animatedValue, "");
        horizontalScrollView.scrollTo(((Integer) animatedValue).intValue(), 0);
    }
}
