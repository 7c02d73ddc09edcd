package app.feed;

/** The feed page as counters of shown items know it. */
public final class FeedCountListener {
    public final AbsFeedFragment fragment;

    public FeedCountListener(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
