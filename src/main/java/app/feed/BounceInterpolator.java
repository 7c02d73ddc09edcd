/*
 * Maps animation time through three linear pieces so a scale pops past full size before settling.
 */
package app.feed;

import android.view.animation.Interpolator;

public final class BounceInterpolator implements Interpolator {
   @Override
   public final float getInterpolation(float time) {
      // Overshoots to 1.14, falls back to 0.93, then settles at 1.0
      if (time != 0.0F) {
         if (time <= 0.72F) {
            // The pieces meet end to end. At 0.72 this gives 1.14, and the middle piece falls to
            // 0.93 at 0.88. For example, 0.36 maps to 0.57.
            time = time / 0.72F * 1.14F;
         } else if (time <= 0.88F) {
            time = (0.88F - time) / 0.16F * 0.20999998F + 0.93F;
         } else {
            time = 1.0F - (1.0F - time) / 0.12F * 0.06999999F;
         }
      }

      return time;
   }
}
