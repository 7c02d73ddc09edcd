/*
 * Keeps the shared state for the feed's dialog bubble: the current dialog config and the
 * pendingPanel, isRunning, isLoading and hasPopped flags. start loads the config, schedules a
 * callable with its popup type and round when a config exists, and then calls tryShow. tryShow
 * schedules the show work only when a config exists and no flag blocks it. reset clears the panel
 * flag, the config and the popped flag. notShowingReason turns the current page state into a
 * reason string.
 */
package app.feed

import Y.ACallableS0S0300000_1
import Y.ACallableS0S2000000_1
import android.app.Activity
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Feed 页气泡弹窗状态管理。
 */
object BubbleStateManager {
    /**
     * Replaced by every start call and cleared by reset.
     */
    @JvmField
    var currentBubble: DynamicDialogInfo? = null

    @JvmField var pendingPanel = false

    /**
     * tryShow sets this to true before scheduling, so later tryShow calls return early.
     */
    @JvmField
    var isRunning = false

    @JvmField
    var isLoading = false

    /** "have_popped" 事件是否已上报过，防止重复。 */
    var hasPopped = false

    /** 上报 "have_popped" 事件。 */
    fun reportPopped() {
        if (!hasPopped) {
            // The popup type is "" when there is no current config. The last value is "feed" or
            // "others", taken from HomeTabStateUtils.isFeedState.
            val popupType = currentBubble?.popupType ?: ""
            val isFeed = if (HomeTabStateUtils.isFeedState()) "feed" else "others"
            PendantEventReporter.reportTripleEvent(popupType, "have_popped", isFeed)
            hasPopped = true
        }
    }

    fun start(activity: Activity?, aweme: Aweme?) {
        // Overwrites currentBubble even with null. In that case no callable is scheduled, and
        // tryShow returns at once.
        currentBubble = ConfigAccessor.getConfig().dialogConfig
        if (currentBubble != null) {
            val popupType = currentBubble!!.popupType
            TaskExecutor.call(
                ACallableS0S2000000_1(popupType, currentBubble?.round, 16),
                ExecutorProvider.highPriorityExecutor(),
                null
            )
        }
        tryShow(activity, aweme)
    }

    fun tryShow(activity: Activity?, aweme: Aweme?) {
        // Any of the four conditions stops the show. Only pendingPanel also triggers the
        // "have_popped" report, and that report is sent once until reset clears hasPopped.
        if (currentBubble == null || pendingPanel || isRunning || isLoading) {
            if (pendingPanel) {
                reportPopped()
            }
            return
        }
        isRunning = true
        // The background callable gets this object, the activity and the aweme. ResumeContinuation
        // then runs on the main executor.
        TaskExecutor.call(
            ACallableS0S0300000_1(this, activity, aweme, 17),
            ExecutorProvider.highPriorityExecutor(),
            null
        ).continueWith(ResumeContinuation(this, activity, 5), TaskExecutor.mainExecutor, null)
    }

    /**
     * isRunning and isLoading are left as they are.
     */
    fun reset() {
        pendingPanel = false
        currentBubble = null
        hasPopped = false
    }

    /**
     * 根据页面状态返回气泡当前未展示的原因。
     */
    val notShowingReason: String
        get() {
            // The first matching case wins. Each case looks up the top page and the service again.
            // For example, on the home tab with the home loaded, scene FEED, no dialog and no
            // "spec_act_dialog" match, the result is "not_in_feed". A scene other than FEED there
            // gives "top_page_is_not_feed".
            return when {
                !(TopActivityHelper.getTopPage() is HomeTabActivity &&
                        HomePageServiceImpl.getHomePageService(false).isOnHomeTab()) -> {
                    "not_in_main_tab"
                }
                !(TopActivityHelper.getTopPage() is HomeTabActivity &&
                        HomePageServiceImpl.getHomePageService(false).isHomeLoaded()) -> {
                    "not_in_for_you_feed"
                }
                TopActivityHelper.getTopPage() is HomeTabActivity &&
                        FeedScene.FEED.name == HomePageServiceImpl.getHomePageService(false)
                            .getFeedSceneName() -> {
                    if (TopActivityHelper.getTopPage() is HomeTabActivity &&
                        HomePageServiceImpl.getHomePageService(false).isDialogShowing()
                    ) {
                        "has_panel_showing"
                    } else {
                        if (StringFilterHolder.matches("spec_act_dialog")) "auto_scroll_running"
                        else "not_in_feed"
                    }
                }
                else -> "top_page_is_not_feed"
            }
        }
}
