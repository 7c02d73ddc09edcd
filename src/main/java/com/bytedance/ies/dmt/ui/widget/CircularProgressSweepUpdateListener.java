package com.bytedance.ies.dmt.ui.widget;

import app.feed.ProgressBar2;

import android.animation.ValueAnimator;

public final class CircularProgressSweepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public ProgressBar2 progressBar;

   public CircularProgressSweepUpdateListener(ProgressBar2 progressBar) {
      this.progressBar = progressBar;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      // Stores the sweep without invalidating. The value shows on the next draw.
      this.progressBar.sweep = (Float)animator.getAnimatedValue();
   }
}
