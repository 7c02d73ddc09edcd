/*
 * Translates internal page names into the names used in logged events, and queues search-event
 * logging on the log executor.
 */
package app.feed

object PageEventMapper {
    @JvmStatic
    fun mapPageName(page: String?): String? {
        // Names not listed, null included, come back unchanged: "video" gives "search_result",
        // while "home" stays "home".
        return when (page) {
            "video" -> "search_result"
            "general" -> "general_search"
            "profile_likes" -> "like"
            "inbox" -> "notification_page"
            "profile_private" -> "private"
            "profile_public" -> "output"
            "favorite_videos" -> "collection_video"
            "anchor_aggregate" -> "prop_page"
            else -> page
        }
    }
    fun reportSearchEvent(
        page: Int,
        eventPage: String?,
        fromGroupId: String?,
        category: String?,
        sort: String?,
        searchResultId: String?,
        extra: String?
    ) {
        // No event is queued for the inbox page or when fromGroupId is "profile_private".
        if (eventPage == "inbox" || fromGroupId == "profile_private") return
        TaskExecutor.execute(TrendingWordsClickCallable<Any?>(page, eventPage, fromGroupId, category, sort, searchResultId, extra), AppLogEventTracker.getExecutor(), null)
    }



}
