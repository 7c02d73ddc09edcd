package app.feed;

/** The pull-to-refresh layout a header or footer belongs to, as it hands itself to their callbacks. */
public interface RefreshState {
}
