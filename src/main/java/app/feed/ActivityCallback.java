package app.feed;

/** Base type of the listeners that a page (activity) keeps for its panels. */
public interface ActivityCallback {
    /** A key the page received (4 = back); true when this listener consumed it. */
    boolean handleBack(int keyCode);
}
