package app.feed;

/** One entry of PlayInfoCache: the play id and playable key it was made for, and what is kept for it. */
public final class PlayInfoEntry {
    public final String playId;
    public final String key;
    public final PlayInfoCacheItem item;

    public PlayInfoEntry(String playId, String key, PlayInfoCacheItem item) {
        this.playId = playId;
        this.key = key;
        this.item = item;
    }
}
