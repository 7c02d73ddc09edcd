package app.feed;

import java.util.HashMap;

/**
 * The parameters of one play report: a map of named values, plus the play facts a builder fills
 * in (whether the video was cached, when preloading started, the speed and whether it changed).
 */
public final class PlayReportEvent extends HashMap<String, Object> {
    public boolean cached;
    public long preloadTime;
    public float playSpeed;
    /** 1 when the play speed is not exactly 1.0, else 0. */
    public int speedChanged;
}
