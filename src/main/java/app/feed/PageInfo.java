package app.feed;

/** The channel and access key a page's resources are looked up by (ResourceKeyFactory.buildResourceKey). */
public class PageInfo {
    public String channel;
    public String accessKey;
}
