/*
 * Small view animation helpers: an int ValueAnimator bound to a view, drawable tinting, a touch
 * fade listener, and a background color transition whose frames AlphaBackgroundUpdater applies.
 */
package app.feed;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.feed.PressAlphaTouchListener;

import androidx.core.graphics.drawable.DrawableCompat;

public final class ViewAnimUtils {
   public static ValueAnimator createIntAnimator(View target, int from, int to, int dur) {
      ValueAnimator animator = ValueAnimator.ofInt(new int[]{from, to});
      animator.addUpdateListener(new AnimatorUpdateDispatcher(target, 2));
      // The duration is in milliseconds; the int is widened to long.
      animator.setDuration((long)dur);
      animator.setTarget(target);
      return animator;
   }

   public static Drawable tintDrawable(Drawable drawable, int color) {
      if (drawable instanceof GradientDrawable) {
         ((GradientDrawable)drawable).setColor(color);
      }
      // A GradientDrawable gets both a fill color and a tint, while other drawables get only the
      // tint; the same drawable is returned.
      drawable.setTint(color);
      return drawable;
   }

   public static void addTouchFade(View view) {
      if (view != null) {
         // The view's alpha at this moment is captured and passed to the listener along with
         // 0.75f.
         view.setOnTouchListener(new PressAlphaTouchListener(view, 0.75f, view.getAlpha()));
      }
   }

   public static void animateColor(View view, Drawable oldDrawable, int oldColor, int newColor, long duration, Animator.AnimatorListener animatorListener) {
      // Equal colors start no animation, so animatorListener is never called.
      if (oldColor != newColor) {
         ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{oldColor, newColor});
         // Wrapping and then mutating keeps these color changes from reaching other drawables that
         // share its state.
         Drawable drawable = DrawableCompat.wrap(oldDrawable).mutate();
         if (drawable instanceof GradientDrawable) {
            ((GradientDrawable)drawable).setColor(newColor);
         }

         animator.addUpdateListener(new AlphaBackgroundUpdater(view, drawable));
         if (animatorListener != null) {
            animator.addListener(animatorListener);
         }

         animator.setDuration(duration);
         animator.start();
      }
   }
}
