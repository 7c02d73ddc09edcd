/*
 * Elastic ease-out: an exponentially decaying sine added to 1, oscillating around 1 with the given
 * period before settling.
 */
package app.feed;

import android.view.animation.Interpolator;

public final class ElasticInterpolator implements Interpolator {
  public final float period;

  public ElasticInterpolator() {
    this(0.5f);
  }

  public ElasticInterpolator(float period) {
    this.period = period;
  }

  @Override
  public final float getInterpolation(float input) {
    // Endpoints are returned exactly.
    if (input == 0.0f || input == 1.0f) {
      return input;
    }
    return (float) (Math.pow(2.0d, (-10.0f) * input)
        * Math.sin(((input - (period / 4.0d)) * 6.283185307179586d) / period) + 1.0d);
  }
}
