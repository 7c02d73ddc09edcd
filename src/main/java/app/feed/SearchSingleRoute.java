package app.feed;

/** A detail feed opened from a single search result: the video search route plus the backtrace. */
public final class SearchSingleRoute extends SearchVideosRoute {
    public final String backtrace;

    public SearchSingleRoute(String enterFrom, String pageType, int position, String pageKey, int queryCorrectType, String keyword,
                             String searchSource, String backtrace, String searchId, String lastSearchId, Integer isFilterSearch,
                             Integer isLiked, Integer isWatched, Integer publishTime, Integer sortType, Integer filterBy, boolean useMemory) {
        super(enterFrom, pageType, position, pageKey, queryCorrectType, keyword, searchSource, searchId, lastSearchId,
            isFilterSearch, isLiked, isWatched, publishTime, sortType, filterBy, useMemory);
        this.backtrace = backtrace;
    }
}
