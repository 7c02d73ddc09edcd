package app.feed;

/** Base type of the listeners that a page (activity) keeps for its panels. */
public interface ActivityCallback {
}
