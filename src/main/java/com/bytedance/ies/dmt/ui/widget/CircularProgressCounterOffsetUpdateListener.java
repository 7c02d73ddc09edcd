/*
 * Animator callback that copies each animated float into the bar's progress. It then derives the
 * bar's offset so that it runs opposite to progress, and redraws the bar.
 */
package com.bytedance.ies.dmt.ui.widget;

import app.feed.CircularProgressBar;

import android.animation.ValueAnimator;

public final class CircularProgressCounterOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public float endValue;
   public CircularProgressBar progressBar;
   public float startValue;

   public CircularProgressCounterOffsetUpdateListener(CircularProgressBar progressBar, float startValue, float endValue) {
      this.progressBar = progressBar;
      this.startValue = startValue;
      this.endValue = endValue;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      this.progressBar.progress = (Float)animator.getAnimatedValue();
      CircularProgressBar bar = this.progressBar;
      // For example, startValue 0, endValue 360 and progress 90 give an offset of 0 - 90 + 360 =
      // 270.
      bar.offset = this.startValue - bar.progress + this.endValue;
      bar = this.progressBar;

      // An exception from invalidate is printed and swallowed, so it does not propagate out of the
      // animator callback.
      try {
         bar.invalidate();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
