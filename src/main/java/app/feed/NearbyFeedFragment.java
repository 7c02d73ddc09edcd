package app.feed;

/** Marks the nearby feed page among the feed pages. */
public interface NearbyFeedFragment {
}
