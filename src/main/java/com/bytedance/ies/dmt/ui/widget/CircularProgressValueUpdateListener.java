/*
 * Animator callback that writes each animated float into the bar's progress and redraws the bar.
 */
package com.bytedance.ies.dmt.ui.widget;

import app.feed.CircularProgressBar;

import android.animation.ValueAnimator;

public final class CircularProgressValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public CircularProgressBar progressBar;

   public CircularProgressValueUpdateListener(CircularProgressBar progressBar) {
      this.progressBar = progressBar;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      this.progressBar.progress = (Float)animator.getAnimatedValue();
      CircularProgressBar view = this.progressBar;

      // Exceptions from invalidate are printed and not rethrown.
      try {
         view.invalidate();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
