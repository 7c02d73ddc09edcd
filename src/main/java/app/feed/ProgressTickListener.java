/*
 * On each feed tick, refreshes the host's progress when the adapter has auto-play enabled, and
 * otherwise resets the load-more layout.
 */
package app.feed;

public final class ProgressTickListener
        implements FeedTickCallback {
    public AbsFeedFragment host;

    public ProgressTickListener(AbsFeedFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (this.host.feedAdapter.getAutoPlayEnabled()) {
            host.refreshProgress();
        } else {
            host.loadMoreLayout.reset();
        }
    }
}
