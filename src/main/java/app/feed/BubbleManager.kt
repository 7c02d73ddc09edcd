/*
 * Sorts the configured push items into three lists by control type and keeps a separate queue of
 * bubbles. loadBubbles clears all four lists, refills the typed lists from the config and reports
 * each item it keeps. submitBubble runs a callable on the high-priority executor, then passes the
 * bubble and its front flag to a continuation on the main executor. The companion provides the
 * shared instance, a lookup by task key and the check for whether a bubble may be shown.
 */
package app.feed

import Y.ACallableS1S0000000_1
import com.ss.android.ugc.aweme.HomePageServiceImpl

/**
 * Feed 页气泡列表管理器，按类型缓存气泡并维护等待队列。
 */
class BubbleManager {

    // 类型 1 的气泡列表
    val typeOneBubbles: MutableList<InAppPushData> = ArrayList()

    // 类型 2 的气泡列表
    @JvmField
    val typeTwoBubbles: MutableList<InAppPushData> = ArrayList()

    // 类型 3 的气泡列表
    @JvmField
    val typeThreeBubbles: MutableList<InAppPushData> = ArrayList()

    // 等待队列
    @JvmField
    val queuedBubbles: MutableList<InAppPushData> = ArrayList()

    /** 重新加载气泡列表，按类型分组并上报。 */
    @Synchronized
    fun loadBubbles() {
        // Clearing first stops a repeated load from adding duplicates. It also empties the waiting
        // queue.
        clearBubbleLists()
        val bubbleList = ConfigAccessor.getConfig().pushItems
        if (bubbleList != null) {
            for (bubble in bubbleList) {
                // Items with a null control or a null type are skipped. A type other than 1, 2 or
                // 3 matches no branch, so that item is neither stored nor reported.
                val control = bubble.control ?: continue
                val bubbleType = control.type ?: continue

                when (bubbleType) {
                    1 -> {
                        typeOneBubbles.add(bubble)
                        // The report carries the type number, the push id (or "") and the tasks
                        // (or "").
                        PendantEventReporter.reportInAppPushReceived(
                            1,
                            bubble.inAppPushId ?: "",
                            bubble.tasks ?: ""
                        )
                    }
                    2 -> {
                        typeTwoBubbles.add(bubble)
                        PendantEventReporter.reportInAppPushReceived(
                            2,
                            bubble.inAppPushId ?: "",
                            bubble.tasks ?: ""
                        )
                    }
                    3 -> {
                        typeThreeBubbles.add(bubble)
                        PendantEventReporter.reportInAppPushReceived(
                            3,
                            bubble.inAppPushId ?: "",
                            bubble.tasks ?: ""
                        )
                    }
                }
            }
        }
        typeTwoBubbles.isEmpty()
    }

    /**
     * Any exception thrown while the work is being scheduled is caught and dropped, so the caller
     * continues.
     */
    fun submitBubble(bubble: InAppPushData, atFront: Boolean) {
        try {
            TaskExecutor.call(
                ACallableS1S0000000_1(8),
                ExecutorProvider.highPriorityExecutor(),
                null
            ).continueWith(PopupShowContinuation<Any, Any>(this, bubble, atFront), TaskExecutor.mainExecutor, null)
        } catch (e: Exception) {
        }
    }

    /** 将气泡加入等待队列，[atFront] 为 true 时放在队首。 */
    fun addBubble(atFront: Boolean, bubble: InAppPushData) {
        // Inserting at index 0 moves every existing entry back by one. For example, the queue [a,
        // b] becomes [c, a, b] with atFront, or [a, b, c] without it.
        if (atFront) queuedBubbles.add(0, bubble) else queuedBubbles.add(bubble)
    }

    /** 清空全部气泡列表。 */
    fun clearBubbleLists() {
        typeOneBubbles.clear()
        typeTwoBubbles.clear()
        typeThreeBubbles.clear()
        queuedBubbles.clear()
    }

    companion object {
        /**
         * Set once, when the companion is initialised, from InstanceHolder.instance.
         */
        @JvmField
        val defaultInstance: BubbleManager = InstanceHolder.instance

        /**
         * 根据 [key] 从列表中查找匹配气泡。
         */
        @JvmStatic
        fun findBubbleByTaskKey(key: String?, list: List<InAppPushData>?): InAppPushData? {
            // A null or empty list gives null. With a null key, an item whose control is null also
            // matches, because control?.matchSettingTaskKey is then null.
            if (list.isNullOrEmpty()) return null
            return list.firstOrNull { it.control?.matchSettingTaskKey == key }
        }

        /**
         * 顶层页面为主页且处于指定场景时允许展示气泡。
         */
        fun canShowBubble(): Boolean {
            // The cheap state flags are checked before the top page and the home page service are
            // looked up.
            if (BubbleStateManager.isLoading) return false
            if (BubbleBlockChecker.isBlocked()) return false

            return if (TopActivityHelper.getTopPage() !is HomeTabActivity) {
                false
            } else {
                val service = HomePageServiceImpl.getHomePageService(false)
                val sceneCode = service.getFeedSceneName()
                // Only these five scene names allow a bubble. Any other scene name on the home tab
                // returns false.
                sceneCode == FeedScene.FOLLOW.name ||
                        sceneCode == FeedScene.FEED.name ||
                        sceneCode == FeedScene.DISCOVER.name ||
                        sceneCode == FeedScene.NOTICE.name ||
                        sceneCode == FeedScene.PROFILE.name
            }
        }
    }
}
