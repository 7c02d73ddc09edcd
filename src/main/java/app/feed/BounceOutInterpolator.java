/*
 * Bounce-out easing curve: a parabola rises to 1 at x = 1/2.75, then three smaller arcs dip to
 * 0.75, 0.9375 and 0.984375, each touching 1 again.
 */
package app.feed;

import android.animation.TimeInterpolator;

public final class BounceOutInterpolator implements TimeInterpolator {
	public static final BounceOutInterpolator INSTANCE = new BounceOutInterpolator();

	public BounceOutInterpolator() {
		super();
	}

	public final float getInterpolation(final float x) {
		// At x = 0.2 this returns 7.5625 × 0.04 = 0.3025.
		if (x < 1.0D / 2.75D) {
			return 7.5625F * x * x;
		} else if (x < 2.0D / 2.75D) {
			final float t = x - 1.5F / 2.75F;

			return 7.5625F * t * t + 0.75F;
		} else if (x < 2.5D / 2.75D) {
			final float t = x - 2.25F / 2.75F;

			return 7.5625F * t * t + 0.9375F;
		} else {
			final float t = x - 2.625F / 2.75F;

			return 7.5625F * t * t + 0.984375F;
		}
	}
}
