package app.feed;

/** A step run on each tick. */
public interface FeedTickCallback {
    void run();
}
