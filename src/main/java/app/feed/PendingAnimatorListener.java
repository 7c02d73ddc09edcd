/*
 * Tracks the single running animator on a CollapsibleHeaderLayout reached through
 * host.getArgFirst(). On start it cancels any earlier animator and records its own, and on end or
 * cancel it clears that slot.
 */
package app.feed;

import Y.ARunnableS1S0300000_1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

public final class PendingAnimatorListener extends AnimatorListenerAdapter {
   public ARunnableS1S0300000_1 host;
   public ObjectAnimator animator;

   public PendingAnimatorListener(ARunnableS1S0300000_1 host, ObjectAnimator animator) {
      super();
      this.host = host;
      this.animator = animator;
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
      ((CollapsibleHeaderLayout)this.host.getArgFirst()).animator = null;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      ((CollapsibleHeaderLayout)this.host.getArgFirst()).animator = null;
   }

   @Override
   public final void onAnimationStart(Animator animation, boolean isReverse) {
      Animator oldPendingAnimator = ((CollapsibleHeaderLayout)this.host.getArgFirst()).animator;
      if (oldPendingAnimator != null) {
         // Cancelling comes first: if the old animator's listener clears the slot on cancel, as
         // this class does, that clearing happens before the new animator is stored.
         oldPendingAnimator.cancel();
      }

      ((CollapsibleHeaderLayout)this.host.getArgFirst()).animator = this.animator;
   }
}
