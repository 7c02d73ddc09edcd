package app.feed;

/** One video a preload downloads: its cache key, its media size and how much of it is cached. */
public class PreloadItem extends common.PreloadStatus {
    public long cachedSize;
    public long mediaSize;

    public long getMediaSize() {
        return mediaSize;
    }
}
