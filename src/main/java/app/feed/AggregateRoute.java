package app.feed;

/**
 * Where a detail feed opened from an effect, music, marketplace or challenge page came from:
 * the entry, the effect/music/challenge id ("" for none), the page type, the position, the page
 * key and whether the list is kept in memory.
 */
public final class AggregateRoute {
    public final String enterFrom;
    public final String targetId;
    public final String pageType;
    public final int position;
    public final String pageKey;
    public final boolean useMemory;

    public AggregateRoute(String enterFrom, String targetId, String pageType, int position, String pageKey, boolean useMemory) {
        this.enterFrom = enterFrom;
        this.targetId = targetId;
        this.pageType = pageType;
        this.position = position;
        this.pageKey = pageKey;
        this.useMemory = useMemory;
    }
}
