package app.feed;

/** The pull-to-refresh layout as it hands itself to a header or footer when the finger is lifted. */
public interface RefreshOffset {
}
