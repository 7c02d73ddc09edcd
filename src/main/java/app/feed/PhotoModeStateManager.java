package app.feed;

/**
 * A photo holder's panel state: whether the panel is open, and the pending count that
 * PhotoModeListener copies to DownloadQueueManager on dismiss.
 */
public final class PhotoModeStateManager {
    public int pendingCount;
    public boolean isOpen;

    public void open() {
        isOpen = true;
    }

    public void close() {
        isOpen = false;
    }
}
