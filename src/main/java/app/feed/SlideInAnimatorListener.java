/*
 * Animation update listener that moves the banner's pullUpLayout by the animated value times a
 * fixed distance and sets its alpha to one plus that value. For example, a value of -0.25 with a
 * distance of 200 gives a translation of -50 and an alpha of 0.75.
 */
package app.feed;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class SlideInAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public PushBannerView holder;
    public float translationDistance;

    public SlideInAnimatorListener(PushBannerView pushBannerView, float translationDistance) {
        this.holder = pushBannerView;
        this.translationDistance = translationDistance;
    }

    @Override  // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // A null animated value throws NullPointerException from requireNonNull, and a non-Float
        // value throws ClassCastException.
        float floatValue = ((Float) Objects.requireNonNull(animatedValue, "")).floatValue();
        this.holder.pullUpLayout.setTranslationY(floatValue * this.translationDistance);
        this.holder.pullUpLayout.setAlpha(1 + floatValue);
    }
}
