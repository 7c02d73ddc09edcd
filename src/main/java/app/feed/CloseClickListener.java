/*
 * Close-button click handler: raw clicks go through ClickDebouncer, and each debounced click logs
 * "close_x" and makes the builder report exposure.
 */
package app.feed;

import android.view.View;

public final class CloseClickListener implements ClickDebouncerListener {
    public FriendsIntroBuilder builder;

    public CloseClickListener(FriendsIntroBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        ClickDebouncer.dispatchDebouncedClick(this, v);
    }

    @Override
    public final void onDebouncedClick(View v) {
        FriendsIntroBuilder.logIntroShow("close_x");
        this.builder.reportExposure();
    }
}
