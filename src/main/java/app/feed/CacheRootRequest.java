package app.feed;

/**
 * A cache root, named by its path; the settings say per path how the root is kept. Normal holds
 * ordinary cached videos, OftenWatch those of often-watched authors.
 */
public final class CacheRootRequest {
    public static final CacheRootRequest Normal = new CacheRootRequest("normal");
    public static final CacheRootRequest OftenWatch = new CacheRootRequest("often_watch");

    public final String path;

    public CacheRootRequest(String path) {
        this.path = path;
    }
}
