package app.feed;

/** Where the feed's player is in the item it plays. */
public interface ProgressInfo {
    /** The position in ms, -1 when nothing plays. */
    long getCurrentPosition();
}
