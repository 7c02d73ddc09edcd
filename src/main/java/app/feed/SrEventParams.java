package app.feed;

import java.util.HashMap;

/**
 * The parameters of one super-resolution play report (SrEventCallable): a map of named values,
 * plus the play facts its builder fills in (feed type, cache and super-resolution state, player
 * and network stage times, pause and seek counts, codec and keys).
 */
public final class SrEventParams extends HashMap<String, Object> {
    public SimPlayerFeedType feedType;
    /** 1 when the video was cached, else 0. */
    public int cached;
    /** 1 when super resolution ran, else 0. */
    public int isSuperResolution;
    public int srFailReason;
    public float algorithmType;
    public long waitTime;
    /** Null when legacy stats are off or the model or stats are missing. */
    public String bitrateList;
    public long prepareTime;
    public long firstFrameTime;
    public long renderTime;
    public long bufferTime;
    public long stallTime;
    public int stallCount;
    public int bufferCount;
    public long connectTime;
    public long totalTime;
    public long sslTime;
    public long dnsTime;
    public long sendTime;
    public long networkWaitTime;
    public long receiveTime;
    /** The session key, or the cache key id when new keys are off. */
    public String cacheKey;
    public String codec;
    public String playerType;
    public long failTime;
    /** 1 when failTime is positive, else 0. */
    public int hasFail;
    public int seekCount;
    public long seekTime;
    public int hasSpeed;
    public int uPauseCount;
    public long uPauseTime;
    public int tPauseCount;
    public long tPauseTime;
    public String ttvqm;
    public String videoCodec;
    public String videoKey;
    public int preloadIndex;
    public int preloadSize;
    public long startTime;
}
