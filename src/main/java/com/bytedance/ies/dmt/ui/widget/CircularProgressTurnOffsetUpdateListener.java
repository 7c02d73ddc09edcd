/*
 * Animator callback that writes each animated float into the bar's offset and redraws the bar.
 */
package com.bytedance.ies.dmt.ui.widget;

import app.feed.CircularProgressBar;

import android.animation.ValueAnimator;

public final class CircularProgressTurnOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public CircularProgressBar progressBar;

   public CircularProgressTurnOffsetUpdateListener(CircularProgressBar progressBar) {
      this.progressBar = progressBar;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      this.progressBar.offset = (Float)animator.getAnimatedValue();
      CircularProgressBar view = this.progressBar;

      // Redraw errors are printed and swallowed, so one failed frame does not stop the animation
      // callback.
      try {
         view.invalidate();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
