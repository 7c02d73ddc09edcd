/*
 * Applies each animated color frame to a drawable and sets that drawable as the view's background;
 * ViewAnimUtils.animateColor installs it.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class AlphaBackgroundUpdater implements ValueAnimator.AnimatorUpdateListener {
   public View view;
   public Drawable drawable;

   public AlphaBackgroundUpdater(View view, Drawable drawable) {
      this.view = view;
      this.drawable = drawable;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      // The animated value must be an Integer, which the ArgbEvaluator in animateColor produces.
      int color = ((Integer)animator.getAnimatedValue()).intValue();
      View action = this.view;
      // A null view turns every frame into a no-op.
      if (action != null) {
         Drawable bg = this.drawable;
         ViewAnimUtils.tintDrawable(bg, color);
         action.setBackground(bg);
      }
   }
}
