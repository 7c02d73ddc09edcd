package app.feed;

/** The feed was shown: count is how many times it has been shown in this process, this time included. */
public final class FeedShowEvent {
    public final int count;

    public FeedShowEvent(int count) {
        this.count = count;
    }
}
