package app.feed;

import android.view.View;

/**
 * Shows and hides the play icon over a paused video, fading it when asked to animate.
 */
public final class PlayIconController {
    /** The icon view; nothing is shown while it is unset. */
    public View iconView;

    public void setVisible(boolean visible, boolean animate) {
        View icon = iconView;
        if (icon == null) {
            return;
        }
        icon.animate().cancel();
        if (!animate) {
            icon.setAlpha(1f);
            icon.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }
        if (visible) {
            icon.setAlpha(0f);
            icon.setVisibility(View.VISIBLE);
            icon.animate().alpha(1f).setDuration(150L).start();
        } else {
            icon.animate().alpha(0f).setDuration(150L).withEndAction(() -> icon.setVisibility(View.GONE)).start();
        }
    }
}
