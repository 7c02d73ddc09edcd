package app.feed;

/**
 * What the player measured for one play, kept by session key: the times (in ms) of its steps,
 * its stalls and buffering, and the codec and render type it used.
 */
public final class PlayerStats {
    public long prepareTimeMs;
    public long firstFrameTimeMs;
    public long renderTimeMs;
    public long bufferTimeMs;
    public long completeTimeMs;
    public long stallTime;
    public int stallCount;
    public int bufferCount;
    public int codecType;
    public int renderType;
}
