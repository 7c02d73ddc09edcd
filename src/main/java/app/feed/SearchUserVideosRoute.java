package app.feed;

/**
 * A detail feed opened from a user's videos in search results: the entry, the page type, the
 * position, the search keyword, the page key, whether the list is kept in memory and the user id.
 */
public final class SearchUserVideosRoute {
    public final String enterFrom;
    public final String pageType;
    public final int position;
    public final String keyword;
    public final String pageKey;
    public final boolean useMemory;
    public final String userId;

    public SearchUserVideosRoute(String enterFrom, String pageType, int position, String keyword, String pageKey, boolean useMemory, String userId) {
        this.enterFrom = enterFrom;
        this.pageType = pageType;
        this.position = position;
        this.keyword = keyword;
        this.pageKey = pageKey;
        this.useMemory = useMemory;
        this.userId = userId;
    }
}
