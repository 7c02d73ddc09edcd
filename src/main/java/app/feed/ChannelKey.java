package app.feed;

/**
 * Names one websocket subscription: the channel and the message method and service it takes.
 * A method or service of -10000 (ANY) matches every message of the channel.
 */
public final class ChannelKey {
    public static final int ANY = -10000;

    public final int channelId;
    public final int method;
    public final int service;

    public ChannelKey(int channelId) {
        this(channelId, ANY, ANY);
    }

    public ChannelKey(int channelId, int method, int service) {
        this.channelId = channelId;
        this.method = method;
        this.service = service;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChannelKey)) {
            return false;
        }
        ChannelKey other = (ChannelKey) o;
        return channelId == other.channelId && method == other.method && service == other.service;
    }

    @Override
    public int hashCode() {
        return (channelId * 31 + method) * 31 + service;
    }
}
