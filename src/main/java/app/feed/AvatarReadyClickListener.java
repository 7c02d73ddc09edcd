/*
 * Routes each click through ClickDebouncer.dispatch; onDebouncedClick calls markAvatarReady on the
 * owner's viewer model, which sets its flagB true.
 */
package app.feed;

import android.view.View;

public final class AvatarReadyClickListener implements ClickDebouncerListener {
    public BrowserFragment owner;
    public AvatarReadyClickListener(BrowserFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.getViewerViewModel().markAvatarReady();
    }

    @Override
    public void onClick(View v) {
        ClickDebouncer.dispatch(this, v);
    }

}
