package app.feed;

/**
 * Told when the feed page shows, hides or loses items (VideoStateListener, AuthorAwemeRemover), and
 * holds the seek bar host whose touch handler AutoPlayController ends a seek gesture on.
 */
public abstract class FeedLifecycleListener {
    public SeekBarHost seekBarHost;

    /** Set while the player is locked (VideoStateListener sets and clears it). */
    public boolean playerLocked;

    public abstract void onVisible();

    public abstract void onHidden();

    public abstract void onItemsRemoved(int index);
}
