package app.feed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * The home page's main feed: the FORYOU tab, and the FOLLOWING tab when opened with feed_type
 * homepage_follow (HomeTabController). Its items come from a HomeFeedViewModel: refresh and load
 * more start requests on it, and its completion callback hands the list to the base page.
 */
class RecommendFeedFragment : AbsFeedFragment(), DataLoadErrorCallback {
    /** The page's view while it exists; the preload plan posts its work on it. */
    @JvmField
    var feedView: View? = null

    var feedModel: HomeFeedViewModel? = null

    /** Query type of the request in flight: 4 for load more, 1 for a refresh or first load. */
    private var pendingQueryType = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedView = view
        val model = ViewModelProvider(this).get(HomeFeedViewModel::class.java)
        model.feedType = getFeedType() ?: FeedType.RECOMMEND_FEED
        model.errorCallback = this
        feedModel = model
        loadFeedOrWait()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        feedView = null
        feedModel?.errorCallback = null
    }

    /** The first load (pull type 0). Before the view exists it waits: creating the view runs it. */
    fun loadFeedOrWait() {
        if (feedModel == null || !feedModel!!.hasNoItems()) {
            return
        }
        request(1, 0)
    }

    /** A refresh asked for from outside the page (for example when playback restarts it). */
    fun onRefreshRequested(pullType: Int) {
        refresh(pullType)
    }

    /** Starts a request unless one is still in flight; returns whether it started. */
    private fun request(queryType: Int, pullType: Int): Boolean {
        val model = feedModel ?: return false
        val started = model.startLoad(FeedRequestParams(queryType = queryType, pullType = pullType, useCache = false, isPreload = false))
        if (started) {
            pendingQueryType = queryType
        }
        return started
    }

    override fun refresh(type: Int) {
        request(1, type)
    }

    override fun loadMore(type: Int) {
        request(4, type)
    }

    override fun onComplete() {
        val model = feedModel ?: return
        if (pendingQueryType == 4) {
            onLoadMoreResult(model.getItems(), model.canLoadMore())
        } else {
            onRefreshResult(model.getItems(), model.canLoadMore())
        }
    }

    override fun onError(e: Exception?) {
        val error = e ?: Exception()
        if (pendingQueryType == 4) {
            onLoadMoreError(error)
        } else {
            onRefreshError(error)
        }
    }

    /** The home page shows or hides this tab: a hidden tab is no longer active and its video pauses. */
    override fun onVisibilityChanged(visible: Boolean) {
        setUserVisible(visible)
        if (visible) {
            setActive(true)
        } else {
            onTabDeselected()
        }
    }

    /** The home page's profile pager came back to the feed: the feed's video plays on. */
    fun onReturnFromProfile() {
        if (isPageShowing) {
            resumePlay()
        }
    }

    override fun getRequestIdForAid(aid: String?): String {
        return feedModel?.pageSignal?.getRequestId(aid) ?: ""
    }

    override fun getFeedSeqIndex(aid: String?): Int {
        return feedModel?.pageSignal?.getPosition(aid) ?: -1
    }

    override fun getPageName(): String = (getFeedType() ?: FeedType.RECOMMEND_FEED).key

    override fun getInitialPosition(): Int = 0

    /** The main feed loads more through its load-more layout, not on scroll. */
    override fun onPageScrolled(position: Int, offset: Float) {
    }

    override fun removeAweme(aweme: Aweme) {
        feedModel?.getItems()?.remove(aweme)
        feedAdapter?.removeAwemeById(aweme.aid)
    }
}
