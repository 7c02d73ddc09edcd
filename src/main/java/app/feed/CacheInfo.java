package app.feed;

/** What the player knows about one play of a video, reported with the play events. */
public final class CacheInfo {
    public String awemeId;
    /** Which kind of URL was played; -1 when unknown. */
    public int urlType = -1;
    public int decoderResult;
    public long lastSelectId = -1L;
    public int playCount;
    public boolean isPlayed;
    public int engineState;
    public boolean hadDisplay;
    public int hwFailedReason;
    public int firstSessionType;
    public String actionType;
    public boolean codecFallback;
    public String sourceKey;
    /** Size of the whole media and of its cached part, in bytes. */
    public long totalSize;
    public long cachedSize;
    /** Whether the first-frame report goes out even when the play config would skip it. */
    public boolean forceReport;
}
