package app.feed;

/**
 * One search started in a spark search container (FeedSearchSparkCall): the keyword, its source,
 * extra info and scene, and the activity's fallback callback. It is registered on the container's
 * context, where the page reads it, and it waits for the page through an AdLynxLoadClient; nothing
 * is known to follow the page's load.
 */
public final class SparkSearchRequest implements AdLynxOwner {
    public final String keyword;
    public final String source;
    public final String extraInfo;
    public final String scene;
    public final SearchFallbackCallback fallbackCallback;

    public SparkSearchRequest(String keyword, String source, String extraInfo, String scene, SearchFallbackCallback fallbackCallback) {
        this.keyword = keyword;
        this.source = source;
        this.extraInfo = extraInfo;
        this.scene = scene;
        this.fallbackCallback = fallbackCallback;
    }

    @Override
    public void onPageFinished() {
    }
}
