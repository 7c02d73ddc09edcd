package app.feed;

/**
 * Whether loading more of the feed is held back; cleared before each load-more request.
 */
public final class LoadMoreState {
    public static volatile boolean blocked;

    private LoadMoreState() {
    }
}
