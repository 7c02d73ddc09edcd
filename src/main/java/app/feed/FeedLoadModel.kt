package app.feed

import app.feed.FriendsFeed as AwemeItem
import com.ss.android.ugc.aweme.feed.model.Aweme

class FeedLoadModel : ApiPresenter() {

    val mLogIdProvider = AwemeRequestTracker()
    val loadModeEvent = ObservableList<List<FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel>>>()
    val mParser = LazyFactory.of(LazyMode.NONE, LazyInitializer(this, 455))

    override fun canLoadMore(): Boolean {
        val data = data as FriendsFeedResponse?
        return data?.isReserve == true
    }

    override fun sendRequest(request: Any?): Boolean {
        loadModeEvent.addListener(ResponseHandlerListAdapter2(this))
        return super.sendRequest(request)
    }

    override fun getItems(): List<Aweme>? {
        val response = data as FriendsFeedResponse?
        if (response != null) {
            val items = response.items
            if (items != null) {
                val awemes = ListUtils4.distinct(items.map { it.aweme })
                if (awemes != null) {
                    return ArrayList(awemes)
                }
            }
        }
        return null
    }

    override fun setItems(list: List<Aweme>?) {
        if (data == null) {
            val isFirstPage = true
            val items = list?.let { awemes ->
                ArrayList(awemes.map { aweme -> AwemeItem(aweme, 0, 2) })
            }
            data = FriendsFeedResponse(isFirstPage, items)
        }
    }

    override fun getTasks(): List<FeedLayer<FriendsRequestParams, FeedLoadModel>>? {
        return ListUtils3.listOf(FeedMessagePoster())
    }

    fun getPreloadIndices(): List<FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel>> {
        return ListUtils3.listOf(
            fetchResultLayer,
            PreloadStrategy(),
            ListItemHandler(),
            FeedDataProcessor(),
            PredictionHandler(),
            resultHandlerLayer
        )
    }

    override fun getHandlers(): List<FeedLayer<FeedEvent<FriendsFeedResponse>, FeedLoadModel>>? {
        return mParser.value
    }
}
