/*
 * Animator callback that scrolls the host horizontally to each animated value, with the vertical
 * position held at 0.
 */
package com.bytedance.ies.dmt.ui.widget.tablayout;

import app.feed.PagerHost;

import android.animation.ValueAnimator;

public final class TabScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public PagerHost host;

   public TabScrollAnimatorListener(PagerHost host) {
      this.host = host;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      // The animated value must be an Integer, as an int animator gives; a float animator would
      // make this cast fail.
      this.host.scrollTo((Integer)animator.getAnimatedValue(), 0);
   }
}
