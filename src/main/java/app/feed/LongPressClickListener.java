package app.feed;

import android.view.View;

/**
 * The long-press panel's clear-display option: a click moves clear mode to the other state. The
 * flag is true while clear mode is open, so a click closes it; otherwise a click opens it.
 */
public final class LongPressClickListener extends AwemeOptionAction {
    public final boolean clearModeOpen;

    public LongPressClickListener(ShareMenuBuilder builder, boolean clearModeOpen) {
        super(builder);
        this.clearModeOpen = clearModeOpen;
    }

    @Override
    public final void handleClick(View view) {
        if (this.clearModeOpen) {
            ClearModeTracker.onStatusChanged(ClearModeState.CLOSE, "long_press", false, this.aweme);
            return;
        }
        // The key for the item and screen is taken before opening, as the gesture path does.
        ClearModeTracker.updateKey(this.aweme, view.getContext());
        ClearModeTracker.onStatusChanged(ClearModeState.OPEN, "long_press", false, this.aweme);
    }
}
