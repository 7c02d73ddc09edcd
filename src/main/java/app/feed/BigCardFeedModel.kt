package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Big-card recommendation feed fetched by sourceId, 20 items per request.
 */
class BigCardFeedModel(creationId: String?, sourceId: String?) :
    BaseFeedFetcher<Aweme, AwemeListResponse2>(creationId, "rec_big_card", 0, "", false) {
    var sourceId: String?

    companion object {
        // Companion field, so it is shared by every instance.
        @JvmField
        var cachedAwemeList: List<Aweme>? = null
    }

    init {
        this.sourceId = sourceId
    }

    override fun extractItems(response: AwemeListResponse2?): List<Aweme> {
        val newsResponse = response as AwemeListResponse2?
        val integratedList: MutableList<Aweme?>? = ArrayList()

        cachedAwemeList?.forEach { integratedList?.add(it) }

        if (newsResponse != null) {
            newsResponse.awemeList?.forEach { newAweme ->
                var isDuplicate = false
                cachedAwemeList?.forEach { cachedAweme ->
                    if (newAweme.aid != null && newAweme.aid == cachedAweme.aid) {
                        isDuplicate = true
                    }
                }
                if (!isDuplicate) {
                    integratedList?.add(newAweme)
                }
            }

            if (newsResponse.awemeList != null) {
                // Returns a copy, so later changes to it do not touch the response's list.
                return ArrayList(newsResponse.awemeList)
            }
        }
        return ArrayList()
    }

    override fun updateMinCursor(response: AwemeListResponse2) {
        val newResponse = response as AwemeListResponse2
        val oldResponse = data as AwemeListResponse2

        // Only the page token is carried over, and data keeps its own items. The casts
        // throw if either response is null.
        oldResponse.nextPageToken = newResponse.nextPageToken
    }

    override fun getItems(): List<Aweme>? {
        val cachedResponse = data as AwemeListResponse2?
        return cachedResponse?.items
    }

    override fun createRefreshTask(): TaskExecutor<AwemeListResponse2> {
        // A refresh starts with an empty page token. A load-more passes the token from the last
        // response.
        return FriendsFeedApi.getInstance().getMaFVideoList(15, sourceId, 20, "")
    }

    override fun createLoadMoreTask(): TaskExecutor<AwemeListResponse2> {
        val cachedResponse = data as AwemeListResponse2
        return FriendsFeedApi.getInstance().getMaFVideoList(
            15, sourceId, 20, cachedResponse.nextPageToken
        )
    }

}
