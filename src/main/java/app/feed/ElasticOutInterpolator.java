/*
 * Animation interpolator that overshoots 1 and settles there with decaying oscillations.
 */
package app.feed;

import android.view.animation.Interpolator;

public final class ElasticOutInterpolator implements Interpolator
{
    @Override
    public final float getInterpolation(final float input) {
        float result;
        if (input == 1.0f) {
            result = 1.0f;
        }
        else {
            // At input 0, sin(-0.575·2π/2.3) = sin(-π/2) = -1, so the result is 0. Input 1 is
            // pinned to exactly 1.
            result = (float)(Math.pow(2.0, -10.0f * input) * Math.sin((input - 0.575f) * 6.283185307179586 / 2.299999952316284) + 1.0);
        }
        return result;
    }
}
