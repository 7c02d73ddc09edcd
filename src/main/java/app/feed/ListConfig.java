package app.feed;

/**
 * How the recommended-user list loads: how many users are kept, the page size, how many pages are
 * loaded at most and how many ahead on start, and how long (ms) a loaded list stays fresh.
 */
public final class ListConfig {
    public final int limit;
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
}
