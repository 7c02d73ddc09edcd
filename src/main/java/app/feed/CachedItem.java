package app.feed;

/**
 * One loaded container item of a Spark panel or card, found by its key and, when it shows a
 * video, by that video's aweme id.
 */
public final class CachedItem {
    public String key;
    public String awemeId;

    /** The container item of an open panel: its key is the panel's session id (container id). */
    public CachedItem(MediaPlayerHandle panel) {
        this.key = panel.getSessionId();
    }

    public String getKey() {
        return key;
    }

    public String getAwemeId() {
        return awemeId;
    }

    /** True once release() was called: the item's container is let go and it is not shown again. */
    public boolean released;

    /** Lets go of the item's container (SpecFeedEventHandler, when the banner's result came). */
    public void release() {
        released = true;
    }

    /** Clears the item's key and video id, so nothing finds it by them any more. */
    public void recycle() {
        key = null;
        awemeId = null;
    }
}
