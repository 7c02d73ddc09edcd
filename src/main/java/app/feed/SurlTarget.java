package app.feed;

/**
 * The offline resource a link's surl parameter points at: its gecko channel, and in version the
 * path of the resource inside that channel, so "channel/version" is the resource's gecko path.
 */
public final class SurlTarget {
    public final String channel;
    public final String version;

    public SurlTarget(String channel, String version) {
        this.channel = channel;
        this.version = version;
    }
}
