/*
 * Clears the owner's current animator when that animator ends.
 */
package app.feed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class StickerFadeAnimatorEndListener(var owner: StickerFadeController) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The identity check stops this listener from clearing a newer animator that was started
        // before this one ended.
        if (owner.currentAnimator == animation) {
            owner.currentAnimator = null
        }
    }
}
