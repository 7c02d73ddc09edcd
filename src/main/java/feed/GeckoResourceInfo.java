package feed;

/**
 * Where a Gecko channel's resource lives: the access key of its package, the channel name and
 * the config group; all empty until the request fills them.
 */
public final class GeckoResourceInfo {
    public String accessKey;
    public String channelName;
    public String group;

    public GeckoResourceInfo(String accessKey, String channelName, String group) {
        this.accessKey = accessKey;
        this.channelName = channelName;
        this.group = group;
    }

    /** The channel name, which fetchers use as the resource's name. */
    public String getName() {
        return channelName;
    }
}
