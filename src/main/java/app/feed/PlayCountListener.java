/*
 * On each refresh, increments the global FeedConfig play count and then sets the host fragment's
 * state to 1.
 */
package app.feed;

public final class PlayCountListener
        implements RefreshAction {
    public AbsFeedFragment host;

    public PlayCountListener(AbsFeedFragment host) {
        this.host = host;
    }

    @Override
    public final void run3job() {
        FeedConfig config = FeedConfigHolder.config;
        config.playCount++;
        host.setState(1);
    }
}
