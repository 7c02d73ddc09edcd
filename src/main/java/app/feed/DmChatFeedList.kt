/*
 * Feeds the items of a direct message conversation into the feed list machinery. refresh, loadMore
 * and loadLatest each wrap a LazyInitializer around this object and run it on the ThreadPools
 * executor. Received data is stored by the base class and then reported. Item queries read the
 * awemes of the stored DMFeedData, while cached lookups, batch lookups and hasMore go straight to
 * dataSource. handleMsg adds a 405 monitoring report before the base handling.
 */
package app.feed


import Y.ACallableS2S0200000_1
import android.os.Message
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.model.BatchDetailList

/**
 * 私信聊天 Feed 列表模型
 * 用于展示 DM 聊天内容作为 Feed 视频流
 */
class DmChatFeedList(
    val sessionId: String?,
    val conversationId: String?,
    val sourceId: String?,
    val isPreload: Boolean,
    val dataSource: FeedListService
) : FeedRequestBase<Aweme, DMFeedData>(), FeedListService {

    /**
     * A tracker created per instance, so request ids and positions here are independent of any
     * other list.
     */
    val logIdProvider: AwemeRequestTracker = AwemeRequestTracker()
    val reporter: FeedMonitorReporter = FeedMonitorReporter("dm_chat_page", "dm_chat_page")

    override fun refresh() {
        // refresh, loadMore and loadLatest differ only in the code given to LazyInitializer.
        submitTask(LazyInitializer(this, 434) as () -> Unit)
    }

    override fun getOffset(logId: String): Int = logIdProvider.getPosition(logId)

    override fun buildUrl(logId: String): String = logIdProvider.getRequestId(logId)

    /**
     * The base stores the page first, so the report below reads the updated data. The feed event
     * describes the received page's awemes.
     */
    override fun onDataReceived(data: Any?) {
        val feedData = data as DMFeedData?
        super.onDataReceived(feedData)
        reporter.reportFeedEvent(feedData?.awemes, "DMFeedListModel", null)
        val current = this.data as DMFeedData?
        DataCacheReporter.report(mutableMapOf<String, Any?>(
            "monitor_scene" to "scene_feed_data",
            "vv_code" to 415,
            "data_process_size" to (current?.awemes?.size ?: -1),
            "data_is_null_or_empty" to if (this.data != null) (if (ListUtils.isEmpty((this.data as DMFeedData?)?.awemes)) 1 else 0) else 1,
            "data_query_type" to queryType
        ))
    }

    override fun getLoadedItems(): List<Aweme>? = (data as DMFeedData?)?.awemes

    /** The loaded awemes, as the feed callbacks ask for them. */
    override fun loadAwemes(): List<Aweme>? = getLoadedItems()

    override fun getCurrentItems(): List<Aweme> = (data as DMFeedData?)?.awemes ?: ArrayList()

    /**
     * Returns true before any page is stored, so a first load is still allowed; after that the
     * stored page's hasMore decides.
     */
    override fun hasMoreItems(): Boolean {
        val t = data as DMFeedData?
        return if (t == null) true else t.hasMore
    }

    override fun loadMore() {
        submitTask(LazyInitializer(this, 433))
    }

    override fun loadLatest() {
        submitTask(LazyInitializer(this, 432))
    }

    /**
     * Ready only once a stored page has isFirst false.
     */
    override fun isDataReady(): Boolean {
        val t = data as DMFeedData?
        return t != null && !t.isFirst
    }

    /**
     * Accepts any parameters.
     */
    override fun checkParams(vararg params: Any?): Boolean = true

    // ========== 辅助方法 ==========

    private fun submitTask(task: () -> Any?) {
        // The task runs on the ThreadPools executor.
        TaskExecutor.submit(ACallableS2S0200000_1(this, task, 37), ThreadPools.getExecutor(), null)
    }

    /**
     * The what of the messages sendMessage posts. DataAdapter.handleMessage, their only reader,
     * does not look at what, so this is Message's default 0.
     */
    private val messageCode = 0

    /**
     * Posts obj on the inherited handler, with what set to messageCode.
     */
    fun sendMessage(obj: Any?) {
        val msg = handler.obtainMessage(messageCode)
        msg.obj = obj
        handler.sendMessage(msg)
    }

    /**
     * A loaded aweme is taken out of the list through removeItem.
     */
    override fun onAwemeLoaded(aweme: Aweme) {
        removeItem(aweme)
    }

    override fun getCachedAwemes(logId: String, scene: Int): List<VideoMessage>? {
        return dataSource.getCachedAwemes(logId, scene)
    }

    override fun getAwemes(logId: String, scene: Int): List<VideoMessage>? {
        return dataSource.getAwemes(logId, scene)
    }

    /**
     * Follows dataSource, whereas hasMoreItems follows the stored page.
     */
    override fun hasMore(): Boolean = dataSource.hasMore()

    override fun getTotalCount(aid: String): Int {
        // Index of the first matching aid among the stored awemes, or -1 when there is no match or
        // no stored page.
        return (data as DMFeedData?)?.awemes?.indexOfFirst { it.aid == aid } ?: -1
    }

    override fun fetchBatchDetails(aids: List<String>): BatchDetailList? {
        return dataSource.fetchBatchDetails(aids)
    }

    /**
     * Same reporting as handleMsg in BaseFeedFetcher, but the type, page type and page are all
     * fixed to dm.
     */
    override fun handleMsg(msg: Message?) {
        val map = mutableMapOf<String, Any?>(
            "monitor_scene" to "scene_feed_data",
            "vv_code" to 405,
            "data_type" to "dm",
            "data_page_type" to "dm",
            "data_page" to "dm"
        )
        val obj = msg?.obj
        if (obj == null) {
            map["data_is_exception"] = 1
            map["data_exception_msg"] = ""
            map["data_exception_code"] = 0
        } else if (obj is Exception) {
            val errorCode = ErrorCodes.getErrorCode(AppGlobals.application, obj).toString()
            val errorMsg = ExceptionMessages.getMessage(obj)
            map["data_is_exception"] = 1
            map["data_exception_msg"] = errorMsg ?: ""
            map["data_exception_code"] = errorCode
        }
        DataCacheReporter.report(map)
        super.handleMsg(msg)
    }

    companion object {
        /**
         * Evaluates to max(5, 1), which is 5.
         */
        @JvmField
        val pageSize: Int = Math.max(5, 1)
    }
}
