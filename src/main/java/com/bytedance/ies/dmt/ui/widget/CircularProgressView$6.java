/*
 * Animator callback that stores each animated float as the bar's sweep, without triggering a
 * redraw.
 */
package com.bytedance.ies.dmt.ui.widget;

import app.feed.CircularProgressBar;

import android.animation.ValueAnimator;

public final class CircularProgressView$6 implements ValueAnimator.AnimatorUpdateListener {
   public CircularProgressBar progressBar;

   public CircularProgressView$6(CircularProgressBar progressBar) {
      this.progressBar = progressBar;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      this.progressBar.sweep = (Float)animator.getAnimatedValue();
   }
}
