package app.feed;

/**
 * Finds the Gecko package a web page's child resource comes from: a resource in the page's own
 * channel (its url holds "/channel/") is that channel's file named by the rest of the url path.
 */
public final class GeckoModelResolver {
    public static final GeckoModelResolver instance = new GeckoModelResolver();

    private GeckoModelResolver() {
    }

    /** The child resource's model, or null when there is no target or the url is not in its channel. */
    public GeckoModel resolve(String url, GeckoModel target) {
        if (url == null || target == null || target.channel == null || target.channel.isEmpty()) {
            return null;
        }
        String marker = "/" + target.channel + "/";
        int index = url.indexOf(marker);
        if (index < 0) {
            return null;
        }
        String bundle = UriCache.stripQuery(url.substring(index + marker.length()));
        return bundle.isEmpty() ? null : new GeckoModel(target.accessKey, target.channel, bundle);
    }
}
