/*
 * Quintic ease-out curve that starts fast and slows to rest at 1.
 */
package app.feed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        // Shifting input by -1 makes the output run from 0 to 1. For example, input 0.5 gives t =
        // -0.5 and an output of 1 - 0.03125 = 0.96875.
        float t = input - 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
