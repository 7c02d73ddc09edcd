package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Shows the stats popup's content when its fade-in animation starts. */
public final class ShowOnStartListener extends AnimatorListenerAdapter {
    public final ItemStatsPopup popup;

    public ShowOnStartListener(ItemStatsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        popup.container.setVisibility(View.VISIBLE);
    }
}
