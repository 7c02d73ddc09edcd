package app.feed;

public final class PlaybackConfig {
    public int bitrateLevel;
    public int lastIndex;
    public boolean enabled;
    public int useJsonObject;
    public int retryCount;

    public int selectType;
    public int priority;

    public int depth;
    public int mode;
    public int codecType;
    public int useExtendedKey;
    public int selectFlag;

    public int qualityIndex;

    public long timeoutSeconds;
    // Player feature switches as flag bits; flag 4 lets the headset monitor answer "wired" without querying.
    public long featureFlags;
    /** Play-log filter bits: each set bit drops or narrows one group of fields (VideoEventLogTask). */
    public long logFilterFlags;
    public int selectFlags;
    public long[] lastValues;
    public long lastTimestamp;

    // Process-wide engine settings stored by TTVideoEngine.LB(int, long) and LC(int, int), named by their keys.
    public long key217Value;
    public long key745Value;
    /** Raised when key 4300 or 4301 changes one of lastValues. */
    public boolean updated;
    public int key34Value;
    public int key702Value;
    public int key720Value;
    public int key737Value;
    public int key751Value;
    public int key752Value;
    public int key1075Value;
    public int key1501Value;
    public int key4026Value;
    public int key4027Value;
    public int key4028Value;
    /** Static render type (key 672). */
    public int renderType;
    /** Static switch for the cpp bvc1 optimisation (key 689). */
    public int cppOptBvc1;

    public PlaybackConfig() {
        // These start at -1; timeoutSeconds defaults to 3.
        mode = -1;
        codecType = -1;
        qualityIndex = -1;
        timeoutSeconds = 3;
        lastValues = new long[2];
        lastIndex = -1;
    }

    // Stores the value and reports whether it differs from the previous one
    public final boolean updateIfChanged(int index, long value) {
        long[] values = lastValues;
        boolean changed = values[index] != value;
        this.lastValues[index] = value;
        return changed;
    }
}
