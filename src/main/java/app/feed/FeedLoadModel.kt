/*
 * Loads the friends feed through FeedApiPresenter and keeps the current FriendsFeedResponse in
 * feedItemList. Requests pass through the FeedMessagePoster preload step. Responses go through a
 * fixed chain that starts with fetchResultLayer, runs the item, merge, stats and feed steps, and
 * ends with resultHandlerLayer. startLoad registers a listener that builds that chain before the
 * base starts the load, and getItems turns the stored response into a list of distinct awemes.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme

class FeedLoadModel : FeedApiPresenter<FriendsRequestParams, FriendsFeedResponse, FeedLoadModel>() {

    @JvmField
    val mLogIdProvider = AwemeRequestTracker()
    /** Announces a newly stored first response (FriendsListMerger). */
    val changeNotifier = ChangeNotifier()
    /**
     * Holds the lists of response steps. startLoad adds a listener to it on every call.
     */
    val loadModeEvent = ObservableList<List<FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel>>>()
    /**
     * Created without locking on first access. getPageLoaders returns its value.
     */
    val mParser = LazyFactory.of(LazyMode.NONE, LazyInitializer(this, 455))

    /** First display step: a failed response stops the chain and is reported to errorCallback. */
    @Suppress("UNCHECKED_CAST")
    val fetchResultLayer = ResponseErrorInterceptor(this) as FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel>

    /** Last display step: reports completion of a successful response to errorCallback. */
    @Suppress("UNCHECKED_CAST")
    val resultHandlerLayer = ResponseSuccessInterceptor(this) as FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel>

    /**
     * False while no response is stored.
     */
    override fun canLoadMore(): Boolean {
        val data = feedItemList as FriendsFeedResponse?
        return data?.hasMore == true
    }

    override fun startLoad(request: Any?): Boolean {
        loadModeEvent.addListener(FeedLoadResponseHandlersReference(this) as () -> List<FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel>>)
        return super.startLoad(request)
    }

    override fun getItems(): List<Aweme>? {
        val response = feedItemList as FriendsFeedResponse?
        if (response != null) {
            val items = response.items
            if (items != null) {
                // Duplicate awemes are removed across all items. A null result from distinct makes
                // the method return null.
                val awemes = CollectionReadUtils.distinct(items.map { it.aweme })
                if (awemes != null) {
                    return ArrayList(awemes)
                }
            }
        }
        return null
    }

    /**
     * Only seeds an empty model, so a stored response is never overwritten. Each aweme is wrapped
     * as FriendsFeed(aweme, 0, 2) inside a response marked as the first page, and a null list
     * gives a response with null items.
     */
    override fun setItems(list: List<Aweme>?) {
        if (feedItemList == null) {
            val isFirstPage = true
            val items = list?.let { awemes ->
                ArrayList(awemes.map { aweme -> FriendsFeed(aweme, 0, 2) })
            }
            feedItemList = FriendsFeedResponse(isFirstPage, items)
        }
    }

    override fun getPreloadTasks(): List<FeedLayer<FriendsRequestParams, FeedLoadModel>>? {
        return MutableListUtils.listOf(FeedMessagePoster())
    }

    /**
     * fetchResultLayer comes first so a failed response stops before the later steps, and
     * resultHandlerLayer comes last so success is reported after them.
     */
    fun getPreloadIndices(): List<FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel>> {
        return MutableListUtils.listOf(
            fetchResultLayer,
            FeedItemsStep(),
            FriendsListMerger(),
            FriendsPageStatsReporter(),
            FriendsFeedStep(),
            resultHandlerLayer
        )
    }

    /** The response steps, under the name the function references (preCreateResponseHandlers) call. */
    fun buildPipeline(): List<FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel>> = getPreloadIndices()

    override fun getPageLoaders(): List<FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel>>? {
        return mParser.value as List<FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel>>?
    }
}
