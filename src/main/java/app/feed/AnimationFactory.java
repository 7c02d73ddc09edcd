/*
 * Builds ready-made motion objects: a scale spring that starts at rest from zero, plus three
 * cubic-Bezier path interpolators for decelerating, standard and ease-in-out timing.
 */
package app.feed;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

public final class AnimationFactory {

  public static <K> ScaleAnimator createSpringAnimation(K obj, FloatPropertyCompat<K> idx, float idy) {
    ScaleAnimator animation = new ScaleAnimator(obj, idx, idy);
    // A damping ratio of 0.83 is below 1, so the spring is underdamped and overshoots slightly
    // before settling.
    animation.spring.setStiffness(640f);
    animation.spring.setDampingRatio(0.83f);
    animation.setStartValue(0f);
    animation.setStartVelocity(0f);
    return animation;
  }

  public static Interpolator createDecelerate() {
    return new PathInterpolator(0.33f, 0.86f, 0.2f, 1f);
  }

  public static Interpolator createStandard() {
    return new PathInterpolator(0.25f, 0, 0.25f, 1f);
  }

  public static Interpolator createEaseInOut() {
    return new PathInterpolator(0.65f, 0, 0.35f, 1f);
  }
}
