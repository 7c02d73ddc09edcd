/*
 * Reacts to app state changes by scheduling, cancelling or clearing pending messages. On
 * construction it registers two ChangeObservers with ActivityTracker. It does so inline on the
 * main thread, and hands the work to TaskExecutor from any other thread. onChanged maps state 0 to
 * a message with what=1 delayed by 1000 ms on the ShowScheduler handler. State 2 removes that
 * message and clears both PendingMessageQueue queues. State 1 clears only the primary queue, and
 * only while enabled. isOnExcludedPage reports whether the comment panel, a chat-permitted
 * FragmentActivity or a creation activity is in front.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import Y.ACallableS4S0100000_1
import Y.ARunnableS2S0100000_1
import Y.ChangeObserver
import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.IHomePageService

class HomeTabSwitchController() : AppStateListener {
    /**
     * Resolved on the first getService call and cast to ChannelStatusTracker; a value of another
     * type throws ClassCastException there.
     */
    @JvmField
    val serviceLazy: LazyValue<*> = LazyFactory.create(LazyInitializer(this, 400))
    @JvmField
    var enabled = true
    @JvmField
    val handlerLazy: LazyValue<*> = LazyFactory.create(ConstantArrayLookup.get(565))
    @JvmField
    var pageHandler: RecordConfig? = null

    constructor(flag: Byte) : this()

    init {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerListeners()
        } else {
            TaskExecutor.submit(ACallableS4S0100000_1(this, 106), TaskExecutor.defaultExecutor, null)
        }
    }

    companion object {
        @JvmField
        val defaultInstance: HomeTabSwitchController = HomeTabSwitchDefaults.instance
    }

    fun getService(): ChannelStatusTracker = serviceLazy.value as ChannelStatusTracker

    fun getHandlerHolder(): ShowScheduler = handlerLazy.value as ShowScheduler

    fun registerListeners() {
        ActivityTracker.foregroundObservers.add(ChangeObserver(this, 373))
        ActivityTracker.resumedActivities.add(ChangeObserver(this, 374))
    }

    fun postOnMainThread() {
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper).post(ARunnableS2S0100000_1(this, 184))
    }

    fun sendDelayedMessage(delayMs: Long) {
        // The message code 1 matches the one cancelPending removes, so a later state 2 drops any
        // delayed message still waiting.
        getHandlerHolder().handler.sendEmptyMessageDelayed(1, delayMs)
    }

    fun cancelPending() {
        getHandlerHolder().handler.removeMessages(1)
        PendingMessageQueue.clearPrimary()
        PendingMessageQueue.clearSecondary()
    }

    fun isOnExcludedPage(): Boolean {
        getService()
        val homePageService: IHomePageService? = HomePageServiceImpl.getHomePageService(false)
        // A null home page service counts as no comment showing.
        if (homePageService?.isCommentShowing() == true) {
            return true
        }
        val primaryActivity: Activity? = ActivityTracker.instance.primaryActivity
        // With no primary activity, only the comment check can make the result true.
        if (primaryActivity != null) {
            if (primaryActivity is FragmentActivity && ChatPermissions.forActivity(primaryActivity).check()) {
                return true
            }
            val className = primaryActivity.componentName.className
            for (excludedActivity in CreationActivityNames.instance.activityNames) {
                if (excludedActivity == className) {
                    return true
                }
            }
        }
        return false
    }

    override fun onChanged(stateId: Int) {
        when (stateId) {
            2 -> {
                cancelPending()
            }
            0 -> {
                // Each entry into state 0 queues another message; an earlier one still pending is
                // not removed here.
                sendDelayedMessage(1000L)
            }
            1 -> {
                if (enabled) {
                    PendingMessageQueue.clearPrimary()
                }
            }
        }
    }
}
