package app.feed;

/**
 * The outcome of the feed's last refresh: the page that ran it, whether it failed and when,
 * the result (1 loaded, 0 failed) and how many refreshes a tab tap started.
 */
public final class RefreshStats {
    public static final RefreshStats instance = new RefreshStats();

    public String pageName;
    public boolean isFailed;
    public int refreshResult;
    public long failTime;
    public int tabRefreshCount;

    private RefreshStats() {
    }
}
