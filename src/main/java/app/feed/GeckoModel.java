package app.feed;

/** Where a page's resource lives in the Gecko packages: access key, channel and bundle path. */
public final class GeckoModel {
    public final String accessKey;
    public final String channel;
    public final String bundle;

    public GeckoModel(String accessKey, String channel, String bundle) {
        this.accessKey = accessKey;
        this.channel = channel;
        this.bundle = bundle;
    }
}
