/*
 * Animator update listener that calls onReached on every frame whose animated value equals the
 * target exactly. Float equality is strict, so a value that passes near the target without
 * matching it never fires, and a value that matches on several frames fires each time.
 */
package app.feed;

import android.animation.ValueAnimator;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class ValueReachedListener implements ValueAnimator.AnimatorUpdateListener {
    public float target;
    public Function0 onReached;

    public ValueReachedListener(float f, Function0 function0) {
        this.target = f;
        this.onReached = function0;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // A null animated value throws NullPointerException with an empty message, and a non-Float
        // value fails the cast below.
        Objects.requireNonNull(animatedValue, "");
        if (((Float) animatedValue).floatValue() == this.target) {
            Function0 function0 = this.onReached;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}
