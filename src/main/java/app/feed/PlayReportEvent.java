package app.feed;

import java.util.HashMap;

/**
 * The parameters of one play report: a map of named values, plus the play facts a builder fills
 * in (whether the video was cached or preloaded, when preloading started, the decoder, the source
 * key, the speed and whether it changed).
 */
public final class PlayReportEvent extends HashMap<String, Object> {
    public boolean cached;
    public long preloadTime;
    public float playSpeed;
    /** 1 when the play speed is not exactly 1.0, else 0. */
    public int speedChanged;
    /** 1 when the video was preloaded, else 0. */
    public int preloaded;
    public String decoderName;
    public int preloadSize;
    public int codecId;
    /** The video's source key, or its id when source keys are off. */
    public String sourceKey;
    /** The bitrates of the video's gears, comma separated (PlayStatsTracker.getClientBitrateSetForId). */
    public String clientBitrateSet;
    /** The index of the play speed (PlayStatsTracker.getSpeedIndex). */
    public int playSpeedIndex;
}
