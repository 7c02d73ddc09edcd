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
    public int selectFlags;
    public long[] lastValues;
    public long lastTimestamp;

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
