package app.feed;

/**
 * One clean-up report of the offline-resource store: which channel of which access key was
 * deleted (statsType 200) or failed to be (201), how long it took, and the request that caused it.
 * Zero-valued id, reqType, cleanType and cleanStrategy count as unset.
 */
public final class StatsEvent {
    public final String channel;
    public final String accessKey;
    public final int cleanType;
    public final int statsType;
    public final long id;
    public final long cleanDuration;
    public final int reqType;
    public int cleanStrategy;

    public StatsEvent(String channel, String accessKey, int cleanType, int statsType, long id, long cleanDuration, int reqType) {
        this.channel = channel;
        this.accessKey = accessKey;
        this.cleanType = cleanType;
        this.statsType = statsType;
        this.id = id;
        this.cleanDuration = cleanDuration;
        this.reqType = reqType;
    }
}
