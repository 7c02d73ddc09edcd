/*
 * Serves feed items from stored offline pages of type OfflineFeedItemList. Creating an instance
 * installs an OfflineAwemeLoader for it as NearbyGuideController.guideFactory. refresh and
 * loadMore submit tasks, and onDataReceived either stores the first page or appends a later one.
 * No tracker is used: getOffset always gives -1 and buildUrl always gives "0".
 */
package app.feed

import Y.ACallableS4S0100000_1
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.offline.OfflineFeedItemList

/**
 * 离线 Feed 列表模型
 * 管理离线缓存的 Feed 数据的加载和展示
 */
class OfflineFeedList(
    val loadMode: Int
) : FeedRequestBase<Aweme, Any?>() {

    var isPreparingOffline: Boolean = false
    var isOfflineReady: Boolean = false
    val transferHistoryEnabled: Boolean = TransferHistorySetting.isEnabled()

    /**
     * Each new instance replaces the factory with a loader bound to itself.
     */
    init {
        NearbyGuideController.guideFactory = OfflineAwemeLoader(this)
    }

    override fun refresh() {
        TaskExecutor.submit(ACallableS4S0100000_1(this, 121))
    }

    override fun getOffset(logId: String): Int = -1

    override fun buildUrl(logId: String): String = "0"

    override fun onDataReceived(data: Any?) {
        val offlineData = data as OfflineFeedItemList?
        when (queryType) {
            // queryType 1 stores the page as it is, even when null. Query types other than 1 and 4
            // are ignored.
            1 -> this.data = offlineData
            4 -> {
                // The append is skipped when the page or its items are null. It adds the page's
                // awemeList, not its items, then copies cursor and hasMore, and it needs a page
                // already stored in data.
                if (offlineData != null && offlineData.items != null) {
                    (this.data as OfflineFeedItemList).items.addAll(offlineData.awemeList)
                    (this.data as OfflineFeedItemList).cursor = offlineData.cursor
                    (this.data as OfflineFeedItemList).hasMore = offlineData.hasMore
                }
            }
        }
    }

    override fun getCurrentItems(): List<Aweme>? {
        if (data == null) return null
        return (data as OfflineFeedItemList).items
    }

    override fun getLoadedItems(): List<Aweme>? = (data as OfflineFeedItemList?)?.items

    /** The loaded awemes, as the feed callbacks ask for them. */
    override fun loadAwemes(): List<Aweme>? = getLoadedItems()

    /**
     * Returns -1 when no page is stored or the aid is not found; otherwise the index of the first
     * match.
     */
    override fun getTotalCount(aid: String): Int {
        val items = (data as OfflineFeedItemList?)?.items ?: return -1
        var index = 0
        for (aw in items) {
            if (aw.aid == aid) return index
            index++
        }
        return -1
    }

    /**
     * False while no page is stored.
     */
    override fun hasMoreItems(): Boolean {
        val data = data as OfflineFeedItemList?
        return if (data != null) data.isHasMore else false
    }

    override fun loadMore() {
        TaskExecutor.submit(ACallableS4S0100000_1(this, 120))
    }

    /**
     * A loaded aweme is taken out of the list through removeItem.
     */
    override fun onAwemeLoaded(aweme: Aweme) {
        removeItem(aweme)
    }
}
