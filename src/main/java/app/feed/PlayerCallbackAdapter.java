package app.feed;

/** The feed page's player callback as a listener of the feed's player. */
public final class PlayerCallbackAdapter extends PlayerListenerAdapter {
    public final FeedPlayerCallback callback;

    public PlayerCallbackAdapter(FeedPlayerCallback callback) {
        this.callback = callback;
    }
}
