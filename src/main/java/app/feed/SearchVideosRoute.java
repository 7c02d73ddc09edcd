package app.feed;

/**
 * A detail feed opened from the video search results: where it came from, the query and its
 * filters (null when the extra did not carry them) and whether the list is kept in memory.
 */
public class SearchVideosRoute {
    public final String enterFrom;
    public final String pageType;
    public final int position;
    public final String pageKey;
    public final int queryCorrectType;
    public final String keyword;
    public final String searchSource;
    public final String searchId;
    public final String lastSearchId;
    public final Integer isFilterSearch;
    public final Integer isLiked;
    public final Integer isWatched;
    public final Integer publishTime;
    public final Integer sortType;
    public final Integer filterBy;
    public final boolean useMemory;

    public SearchVideosRoute(String enterFrom, String pageType, int position, String pageKey, int queryCorrectType, String keyword,
                             String searchSource, String searchId, String lastSearchId, Integer isFilterSearch, Integer isLiked,
                             Integer isWatched, Integer publishTime, Integer sortType, Integer filterBy, boolean useMemory) {
        this.enterFrom = enterFrom;
        this.pageType = pageType;
        this.position = position;
        this.pageKey = pageKey;
        this.queryCorrectType = queryCorrectType;
        this.keyword = keyword;
        this.searchSource = searchSource;
        this.searchId = searchId;
        this.lastSearchId = lastSearchId;
        this.isFilterSearch = isFilterSearch;
        this.isLiked = isLiked;
        this.isWatched = isWatched;
        this.publishTime = publishTime;
        this.sortType = sortType;
        this.filterBy = filterBy;
        this.useMemory = useMemory;
    }
}
