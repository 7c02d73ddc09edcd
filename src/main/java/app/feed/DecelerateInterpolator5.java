/*
 * Maps animation progress to a curve that starts fast and slows to rest.
 */
package app.feed;

import android.view.animation.Interpolator;

/** 5th power deceleration interpolator */
public final class DecelerateInterpolator5 implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        // With t=0.5, x=-0.5 and x⁵=-0.03125, so the result is 0.96875; t=0 gives 0 and t=1 gives
        // 1.
        float x = t - 1.0f;
        return 1.0f + x * x * x * x * x;
    }
}
