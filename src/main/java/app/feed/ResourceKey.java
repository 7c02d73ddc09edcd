package app.feed;

public final class ResourceKey {
    public final String name;
    public final String url;

    /**
     * The channel argument is stored as name.
     */
    public ResourceKey(String channel, String url) {
        this.name = channel;
        this.url = url;
    }

    /** The third value a key is built with (ResourceKeyFactory); nothing reads it, so it is not kept. */
    public ResourceKey(String channel, String url, String accessKey) {
        this(channel, url);
    }

}
