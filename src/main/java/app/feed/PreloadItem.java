package app.feed;

/** One video a preload downloads: its cache key, its media size and how much of it is cached. */
public class PreloadItem {
    public String key;
    public long cachedSize;
    public long mediaSize;

    public long getMediaSize() {
        return mediaSize;
    }
}
