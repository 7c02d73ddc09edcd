/*
 * Turns pull-to-refresh on or off on the feed's refresh layout.
 */
package app.feed;

public final class SeekEnabledSetter implements RefreshEnabledCallback {
    public AbsFeedFragment host;

    public SeekEnabledSetter(AbsFeedFragment feedFragment) {
        this.host = feedFragment;
    }

    @Override
    public final void onResult(boolean z) {
        // The flag and the view's enabled state are set together so they match.
        this.host.refreshLayout.refreshEnabled = z;
        this.host.refreshLayout.setEnabled(z);
    }
}
