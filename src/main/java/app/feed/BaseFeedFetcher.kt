/*
 * Loads pages of Aweme items for one feed, keeps the typed page response in data and a filtered
 * flat list in awemeList, and sends monitoring reports along the way. refresh, loadMore and
 * submitTask hand work to TaskExecutor, and results come back through onDataReceived. That method
 * branches on queryType: 1 replaces the state, 2 puts newer items in front, and 4 appends a
 * further page, or stores the first one when nothing is stored yet. Each branch filters items
 * through validateAwemes and then tells logIdProvider, with syncItems for a full replacement and
 * recordItems for added items. Subclasses decide how items are read from their response type and
 * which tasks load refresh and more pages.
 */
package app.feed



import Y.ACallableS0S2100000_1
import Y.ACallableS2S0200000_1
import Y.ACallableS4S0100000_1
import android.os.Message
import com.ss.android.ugc.aweme.feed.model.Aweme
import org.json.JSONObject

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
abstract class BaseFeedFetcher<T, K : PagedResponse<T>>(
    @JvmField val sourceApi: String?,
    @JvmField val pageType: String?,
    val userRole: Int,
    val secUid: String?,
    val validateVideo: Boolean
) : FeedRequestBase<Aweme, K>() {

    /**
     * Volatile so that writes are seen across threads. The queryType 1 branch passes its current
     * value to syncItems and then clears it, but only when the page is non-null.
     */
    @Volatile
    var isLoading: Boolean = false
    /**
     * Holds only the items that passed validateAwemes, in display order. Position lookups in
     * getTotalCount walk this list, not the raw items in data.
     */
    val awemeList: MutableList<Aweme> = ArrayList()
    val reporter: FeedMonitorReporter = FeedMonitorReporter(pageType, sourceApi)
    /**
     * Tracker looked up by secUid. It maps aids to request ids and positions for buildUrl,
     * getOffset and the validation log.
     */
    val logIdProvider: AwemeRequestTracker = EventBusPoster.getPageCache(secUid)

    override fun buildUrl(logId: String): String = logIdProvider.getRequestId(logId)

    abstract fun extractItems(data: K?): List<Aweme>

    /**
     * Keeps an item only when it is non-null and either has a video or has isRs set. Each dropped
     * non-null item is logged as aweme_video_null with the request id for its aid, and a null aid
     * is looked up as an empty string. Example: items [A with video, B without video and isRs
     * false, null] give [A] and one log entry for B.
     */
    private fun validateAwemes(data: K?): List<Aweme> {
        val allAwemes = extractItems(data)
        val validAwemes = ArrayList<Aweme>()
        for (aw: Aweme? in allAwemes) {
            if (aw == null || (aw.video == null && !aw.isRs)) {
                if (aw != null) {
                    val logId = JSONObject()
                    try {
                        val aid = aw.aid ?: ""
                        logId.put("logid", logIdProvider.getRequestId(aid))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    AsyncMonitor.log("aweme_video_null", logId)
                }
            } else {
                validAwemes.add(aw)
            }
        }
        return validAwemes
    }

    private fun preloadVideos(data: K?) {
        // Preloading runs only when secUid is non-empty and validateVideo is on. The task gets the
        // page together with pageType and secUid.
        if (!secUid.isNullOrEmpty() && validateVideo) {
            val preloadPageType = pageType
            val preloadSecUid = secUid
            val preloadTask = ACallableS0S2100000_1(data, preloadPageType, preloadSecUid, 2)
            TaskExecutor.submit(preloadTask)
        }
    }

    abstract fun createRefreshTask(): TaskExecutor<K>

    override fun refresh() {
        TaskExecutor.submit(ACallableS4S0100000_1(this, 119))
    }

    fun submitTask(task: TaskExecutor<K>) {
        // Runs the task on the ThreadPools executor. loadMore goes through here, while refresh
        // submits its own callable with no executor given.
        TaskExecutor.submit(ACallableS2S0200000_1(this, task, 38), ThreadPools.getExecutor(), null)
    }

    override fun loadMore() {
        submitTask(createLoadMoreTask())
    }

    /**
     * Hook called with each appended page after its cursors are copied. The base does nothing.
     */
    open fun updateMinCursor(newData: K) {}

    /**
     * Adds the new page's items onto those already in data. data must be non-null here, which the
     * queryType 4 branch checks before calling.
     */
    open fun appendItems(initialData: K) {
        (data as K).items.addAll(initialData.items)
    }

    override fun onDataReceived(newData: Any?) {
        // data_receive_size is -1 when the page or its items are null, so an empty page (0) can be
        // told apart from a missing one.
        val pageData = newData as K?
        DataCacheReporter.report(mutableMapOf<String, Any?>(
            "monitor_scene" to "scene_feed_data",
            "vv_code" to 410,
            "data_receive_size" to (pageData?.items?.size ?: -1)
        ))
        when (queryType) {
            // Full replacement: data becomes this page even when it is null. The tracker is synced
            // only for a non-null page, and a missing request id is sent as "0".
            1 -> {
                data = pageData
                awemeList.clear()
                awemeList.addAll(validateAwemes(pageData))
                if (pageData != null) {
                    val requestId = pageData.requestId
                    logIdProvider.syncItems(awemeList, requestId ?: "0", isProfile, isLoading)
                    isLoading = false
                }
            }
            2 -> {
                // The newer page goes in front. The current items are appended after the page's
                // own, the combined list becomes data's items, and only the page's validated items
                // are inserted at the head of awemeList. Example: current [C, D] and page [A, B]
                // give items [A, B, C, D].
                if (pageData != null) {
                    (pageData.items as MutableList<Aweme>).addAll(getCurrentItems()!!)
                    (data as K).items = pageData.items
                    val newItems = validateAwemes(pageData)
                    awemeList.addAll(0, newItems)
                    logIdProvider.recordItems(newItems, pageData.requestId, isProfile)
                }
            }
            4 -> {
                // With no stored state, the page is treated as a first page: awemeList is rebuilt,
                // videos are preloaded and the tracker is fully synced with isLoading false.
                if (data == null) {
                    data = pageData
                    awemeList.clear()
                    awemeList.addAll(validateAwemes(pageData))
                    preloadVideos(pageData)
                    if (pageData != null) {
                        logIdProvider.syncItems(awemeList, pageData.requestId, isProfile, false)
                    }
                } else if (pageData != null && pageData.items != null) {
                    // Normal append: items are added through appendItems, then has-more, both
                    // cursors and backtrace are copied from the new page, and after that the hook
                    // and the preload run.
                    val existingItems = (data as K).items
                    if (existingItems != null) {
                        appendItems(pageData)
                        val newItems = validateAwemes(pageData)
                        awemeList.addAll(newItems)
                        logIdProvider.recordItems(newItems, pageData.requestId, isProfile)
                        (data as K).setIsHasMore(pageData.isHasMore)
                        (data as K).maxCursor = pageData.maxCursor
                        (data as K).cursor = pageData.cursor
                        (data as K).backtrace = pageData.backtrace
                        updateMinCursor(pageData)
                        preloadVideos(pageData)
                    } else {
                        // Stored state without items is replaced by this page, in the same way as
                        // the first-page case.
                        data = pageData
                        awemeList.clear()
                        awemeList.addAll(validateAwemes(pageData))
                        logIdProvider.syncItems(awemeList, pageData.requestId, isProfile, false)
                        preloadVideos(pageData)
                    }
                }
            }
        }
        // This runs validateAwemes on pageData again, so each dropped item is logged once more.
        // The tag includes queryType, for example DetailAwemeListModel-4.
        reporter.reportFeedEvent(validateAwemes(pageData), "DetailAwemeListModel-" + queryType, getPageTag())
        // Describes the state after processing: the size of data's items, or -1 when there are
        // none, and 1 when data is null or its items are empty.
        val reportData = mutableMapOf<String, Any?>(
            "monitor_scene" to "scene_feed_data",
            "vv_code" to 415,
            "data_process_size" to ((data as K?)?.items?.size ?: -1),
            "data_is_null_or_empty" to if (data == null) 1 else if (ListUtils.isEmpty((data as K?)?.items)) 1 else 0,
            "data_query_type" to queryType
        )
        DataCacheReporter.report(reportData)
    }

    override fun getOffset(logId: String): Int = logIdProvider.getPosition(logId)

    /**
     * Returns the index of the first item in awemeList whose aid matches, or -1 when none does.
     * Example: the aid of the third validated item gives 2.
     */
    override fun getTotalCount(aid: String): Int {
        var index = 0
        for (aw in this.awemeList) {
            if (aw.aid == aid) return index
            index++
        }
        return -1
    }

    /**
     * False while no page is stored.
     */
    override fun hasMoreItems(): Boolean {
        val data = data as K?
        return data?.isHasMore ?: false
    }

    override fun getLoadedItems(): List<Aweme> = awemeList

    override fun loadAwemes(): List<Aweme> = getLoadedItems()

    /** The items of the current page state (data); each fetcher reads them from its own response type. */
    abstract override fun getItems(): List<Aweme>?

    override fun getCurrentItems(): List<Aweme>? = getItems()

    open fun getPageTag(): String? = null

    /**
     * True only for the four profile page types. The value is passed to the tracker on every sync
     * and record.
     */
    private val isProfile: Boolean
        get() = pageType == "profile_public" || pageType == "profile_likes" || pageType == "profile_private" || pageType == "profile_repost"

    open fun getInitialParam(): K? = null

    abstract fun createLoadMoreTask(): TaskExecutor<K>

    /**
     * Sends a 405 report before the base handling. A null obj counts as an exception with an empty
     * message and code 0, an Exception adds its code and message, and any other obj adds no
     * exception fields.
     */
    override fun handleMsg(msg: Message?) {
        val map = mutableMapOf<String, Any?>(
            "monitor_scene" to "scene_feed_data",
            "vv_code" to 405,
            "data_page_type" to "detail",
            "data_page" to pageType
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
}
