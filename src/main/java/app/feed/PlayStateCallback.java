/*
 * Maps refresh start to onRefreshRequested(2) and refresh stop to loadFeedOrWait on the recommend
 * feed fragment.
 */
package app.feed;

public final class PlayStateCallback
        implements Refreshable {
    public RecommendFeedFragment host;

    public PlayStateCallback(RecommendFeedFragment host) {
        this.host = host;
    }

    @Override
    public final void start() {
        host.onRefreshRequested(2);
    }

    @Override
    public final void stop() {
        host.loadFeedOrWait();
    }
}
