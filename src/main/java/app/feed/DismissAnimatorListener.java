/*
 * Completes CameraPromotionPopup's animated dismiss: once the shrink-and-fade animation ends, it
 * asks the popup to remove its window.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class DismissAnimatorListener extends AnimatorListenerAdapter {
    public CameraPromotionPopup popup;

    public DismissAnimatorListener(CameraPromotionPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.popup.dismissIfActive();
    }
}
