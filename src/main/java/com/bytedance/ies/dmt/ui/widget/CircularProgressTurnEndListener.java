/*
 * Animator listener that tells the progress bar its turn is over, but only when the animation
 * ended without being cancelled.
 */
package com.bytedance.ies.dmt.ui.widget;

import app.feed.CircularProgressBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CircularProgressTurnEndListener extends AnimatorListenerAdapter {
   /**
    * This is set by onAnimationCancel, which runs before onAnimationEnd, so a cancelled run skips
    * onProgressEnd.
    */
   public boolean cancelled;
   public CircularProgressBar progressBar;

   public CircularProgressTurnEndListener(CircularProgressBar progressBar) {
      this.progressBar = progressBar;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      this.cancelled = true;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      if (!this.cancelled) {
         this.progressBar.onProgressEnd();
      }

   }
}
