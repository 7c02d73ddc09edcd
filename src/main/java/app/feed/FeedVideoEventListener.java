package app.feed;

/** The feed page's listener of its items' video events. */
public final class FeedVideoEventListener implements VideoEventListener {
    public final AbsFeedFragment fragment;

    public FeedVideoEventListener(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
