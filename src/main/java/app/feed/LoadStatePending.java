package app.feed;

/** Auto-load state: more items may be loaded once the list nears its end. */
public final class LoadStatePending {
    public static final LoadStatePending VALUE = new LoadStatePending();

    private LoadStatePending() {
    }
}
