package app.feed;

/**
 * Location of a file inside a Gecko channel: access key, channel (here the language cache key)
 * and file name. toString() joins them with "/", the order of the Gecko directory layout
 * (access key, then channel; see GeckoResourceLoader).
 */
public final class ChannelInfo {
    public final String accessKey;
    public final String channel;
    public final String fileName;

    public ChannelInfo(String accessKey, String channel, String fileName) {
        this.accessKey = accessKey;
        this.channel = channel;
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return accessKey + "/" + channel + "/" + fileName;
    }
}
