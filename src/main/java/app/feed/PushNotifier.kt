/*
 * Starts the IM push pipeline and drives one HybridViewProxy that shows push content by tag.
 * startPushService and showPush share sEnabled as a guard around initialization:
 * ImInitializer.initOnce, receiver registration and an ImPushInitTask on the IM executor. showPush
 * creates the dispatcher lazily and navigates it to the tag. When a flag is on, it also records
 * the guide's first open and schedules the friend guide. setEnabled clears the guard and runs two
 * tasks split between threads.
 */
package app.feed

import com.ss.android.ugc.aweme.websockets.WsManager
import tasks.NoticeCallable
import android.content.Context
import android.os.Handler
import android.os.Looper

object PushNotifier {

    var sInitialized = false
    var sEnabled = false
    var appContext: Context? = null
    val mainHandler: Handler = Handler(Looper.getMainLooper(), ImSyncCallback.instance)

    @Volatile
    var sDispatcher: HybridViewProxy? = null

    @JvmStatic
    fun startPushService(timestamp: Long, forceRefresh: Boolean) {
        // Returns at once when sEnabled is set, so a second call does nothing until setEnabled
        // clears it.
        if (sEnabled) return
        sEnabled = true
        ImInitializer.initOnce()
        NetworkReceiverManager.registerNetworkReceiver()
        val executor = IMServiceFacade.executor
        TaskExecutor.submit(ImPushInitTask<Any?>(timestamp, forceRefresh), executor, null)
    }

    @JvmStatic
    fun showPush(timestamp: Long, forceRefresh: Boolean, tag: String) {
        val dispatcher = sDispatcher
        // A dispatcher that is already ready disables channel 1340 and ends the call without
        // navigating.
        if (dispatcher != null && dispatcher.isReady()) {
            WsManager.getInstance().setChannelEnabled(1340, false)
            return
        }

        // Nothing happens for a logged-out user or when new-user DMs are off.
        if (!LoginStateManager.isLoggedIn()) return
        if (!NewUserDmGate.isNewUserDmEnabled()) return
        mainHandler.removeMessages(1)
        NetworkStateHolder.startObservingNetwork()
        // Runs the same initialization as startPushService, here only when it has not happened
        // yet.
        if (!sEnabled) {
            sEnabled = true
            ImInitializer.initOnce()
            NetworkReceiverManager.registerNetworkReceiver()
            TaskExecutor.submit(ImPushInitTask<Any?>(timestamp, forceRefresh), IMServiceFacade.executor, null)
        }
        // The application context is cached on first use.
        val ctx = appContext ?: PlayerKitAppContext.application.also { appContext = it }
        sInitialized = true
        // The dispatcher is created once and reused; later calls only navigate it to the new tag.
        val existingDispatcher = sDispatcher
        if (existingDispatcher != null) {
            existingDispatcher.navigate(tag)
        } else {
            val created = HybridViewProxy(ctx)
            sDispatcher = created
            created.navigate(tag)
        }
        if (ImFlagHolder.isFlagEnabled()) {
            val guide = FriendGuideManager.INSTANCE
            if (guide != null) guide.recordFirstOpen()
            // The listener is replaced on each flagged call with one bound to this tag.
            NetworkStateHolder.sListener = ImSessionStarter(tag)
            hideFloatingPush()
        }
    }

    @JvmStatic
    fun hideFloatingPush() {
        val guide = FriendGuideManager.INSTANCE
        if (guide != null && guide.shouldShowGuide()) {
            val guide2 = FriendGuideManager.INSTANCE
            if (guide2 != null) {
                val showAction = StringTable.getArray(566)
                if (guide2.showState == 0) {
                    guide2.handler.postDelayed({ guide2.show(showAction) }, FriendGuideManager.promptDelay)
                }
            }
        }
    }

    @JvmStatic
    fun updatePush(eventData: AdPageEvent?) {
        sDispatcher?.bind(eventData)
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        // sEnabled is cleared whatever the argument is, so the next start runs initialization
        // again.
        sEnabled = false
        val pushTask = ImEventRegisterTask.instance
        val syncTask = NoticeCallable(enabled, 0)
        // On the main thread, the register task runs inline and the notice task goes to the IM
        // executor. Elsewhere, the register task goes to the I/O executor and the notice task runs
        // inline.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            pushTask.call()
            TaskExecutor.submit(syncTask, IMServiceFacade.executor, null)
        } else {
            TaskExecutor.submit(pushTask, TaskExecutor.ioExecutor, null)
            syncTask.call()
        }
    }

    /**
     * True only when a dispatcher exists and reports itself visible.
     */
    @JvmStatic
    val isPushShowing: Boolean
        get() {
            val dispatcher = sDispatcher
            return dispatcher != null && dispatcher.getVisible()
        }
}
