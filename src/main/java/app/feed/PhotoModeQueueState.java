package app.feed;

/** A photo holder's download queue count, which PhotoModeBindListener copies to DownloadQueueManager. */
public final class PhotoModeQueueState {
    public int activeCount;
}
