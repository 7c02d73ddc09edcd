package app.feed;

/**
 * How the recommended-user list loads: how many users are kept, the page size, how many pages are
 * loaded at most and how many ahead on start, and how long (ms) a loaded list stays fresh.
 */
public class ListConfig {
    /**
     * Transient so that RecConfig, which extends this class, reads its own "limit" from the
     * settings JSON without two fields of that name.
     */
    public final transient int limit;
    public final int pageSize;
    public final int maxPages;
    public final int preloadPages;
    public final long refreshInterval;

    public ListConfig(int limit, int pageSize, int maxPages, int preloadPages, long refreshInterval) {
        this.limit = limit;
        this.pageSize = pageSize;
        this.maxPages = maxPages;
        this.preloadPages = preloadPages;
        this.refreshInterval = refreshInterval;
    }

    /**
     * All zero, as RecConfig starts before its settings are read: no page size, no pages beyond a
     * reset load, none ahead, and a list that is never fresh.
     */
    public ListConfig() {
        this(0, 0, 0, 0, 0L);
    }
}
