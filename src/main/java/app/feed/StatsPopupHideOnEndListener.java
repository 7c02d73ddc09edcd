package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Hides the stats popup when its fade-out animation ends. */
public final class StatsPopupHideOnEndListener extends AnimatorListenerAdapter {
    public final ItemStatsPopup popup;

    public StatsPopupHideOnEndListener(ItemStatsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        popup.dismissSafely();
    }
}
