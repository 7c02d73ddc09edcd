package feed;

/**
 * Where a Gecko channel's resource lives; all empty until the request fills them. As the fetchers
 * use the fields: channelName is the channel, accessKey the file within it (the fetchers build the
 * path from channelName and accessKey; the language requests put "lang.json" there), and group the
 * package's access key, whose config the fetchers look up.
 */
public final class GeckoResourceInfo {
    public String accessKey;
    public String channelName;
    public String group;
    /** The address to fetch the resource from instead, when one is set (e.g. the feed template's). */
    public String urls;

    public GeckoResourceInfo(String accessKey, String channelName, String group) {
        this.accessKey = accessKey;
        this.channelName = channelName;
        this.group = group;
    }

    /** The channel name, which fetchers use as the resource's name. */
    public String getName() {
        return channelName;
    }

    /**
     * The channel name as the Lynx loaders call it ("version"): the template or page name that
     * page-view reports and the offline lookup use.
     */
    public String getVersion() {
        return channelName;
    }

    public void setVersion(String version) {
        this.channelName = version;
    }

    /** The file within the channel ("channel" to the Lynx loaders), e.g. "template.js". */
    public String getChannel() {
        return accessKey;
    }

    public void setChannel(String channel) {
        this.accessKey = channel;
    }

    /** The resource as one path, channel then file, e.g. "login_home/template.js". */
    public String resolveChannel() {
        return channelName + "/" + accessKey;
    }
}
