package app.feed;

/**
 * A url matched against an offline (gecko) prefix: the channel is the first path segment after
 * the prefix, the bundle is the rest of the path inside that channel.
 */
public final class OfflineChannelMatch {
    public final String key;
    public final String bundle;

    public OfflineChannelMatch(String key, String bundle) {
        this.key = key;
        this.bundle = bundle;
    }
}
