package app.feed;

/**
 * The feed sources a detail page was opened with, one slot per kind of page. The detail page fills
 * the slot of its page type from its arguments; the others stay null. RouteResolver picks the slot
 * by route key.
 */
public final class PageRouteRegistry {
    /** OfflineModeRoute. */
    public DataAdapter offlineModePage;
    /** UserVideoSearchFetcher. */
    public DataAdapter userVideoSearch;
    /** AwemeListFetcher: music, effect, challenge and marketplace pages. */
    public DataAdapter awemeList;
    /** BigCardFeedModel. */
    public DataAdapter bigCardFeed;
    /** SingleAwemeFeedList. */
    public DataAdapter singleAweme;
    /** BatchAwemeDetailFetcher: the instant page and the signed-out likes page, lists of given ids. */
    public DataAdapter batchDetail;
    /** OfflineFeedList. */
    public DataAdapter nearbyFeed;
    /** SearchMixFetcher. */
    public DataAdapter searchSingle;
    /** VideoSearchFetcher. */
    public DataAdapter videoSearch;
    /** ProfileFeedFetcher. */
    public DataAdapter profileFeed;
}
