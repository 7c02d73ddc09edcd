/*
 * Coordinates popup display: pending items wait in popupQueue, active items are tracked in
 * activePopups, and PopupTimer.currentType marks a running chain of one popup type. canShow admits
 * an item only when its scene reports dismissed, activePopups is empty and, during a chain, the
 * item's type matches the chain's. Add, remove, result and cleanup requests are wrapped in task
 * objects and passed through runOnMainThread.
 */
package app.feed

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.CopyOnWriteArrayList

object PopupManager {
    @JvmField
    val popupQueue = PriorityPopupQueue()
    val activePopups = TaskListTracker()
    val mainHandler2 = Handler(Looper.getMainLooper())

    fun postPopupId(popupId: Int) {
        runOnMainThread(QueueCleanupTask(popupId))
    }

    @JvmStatic
    fun clearChainState(type: PopupType) {
        // Acts only when a chain of exactly this type is running: clears the type and start time,
        // removes messages with what 2 from PopupTimer.handler, then posts END_CHAIN.
        if (PopupTimer.currentType != PopupType.NONE && PopupTimer.currentType == type) {
            PopupTimer.currentType = PopupType.NONE
            PopupTimer.startTime = 0L
            PopupTimer.handler.removeMessages(2)
            postPopupId(PopupAction.END_CHAIN)
        }
    }

    /**
     * On the main thread the function runs before this returns; from any other thread it is posted
     * to mainHandler2 and runs later.
     */
    fun runOnMainThread(function: Function0<*>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            function()
        } else {
            mainHandler2.post {
                function()
            }
        }

    }

    @JvmStatic
    fun canShow(item: PopupItem): Boolean {
        if(!item.scene.isDismissed){
            return false
        }
        if (!activePopups.popups.isEmpty()){
            return false
        }
        if (PopupTimer.currentType != PopupType.NONE) {
            return item.config.type == PopupTimer.currentType
        }

        return true
    }

    /**
     * A chain starts only when type is not NONE and no chain is running, so a running chain is
     * never replaced here.
     */
    fun setChainState(type: PopupType) {
        if(type != PopupType.NONE && PopupTimer.currentType == PopupType.NONE){
            if(PopupTimer.currentType != type) {
                PopupTimer.currentType = type
                PopupTimer.startTime = 0L
                PopupTimer.startTimer()
            }
        }
        // Checked whichever branch ran above: if a tracked popup already has this type, the timer
        // is stopped.
        for (item in PopupQueueUtil.iterator(activePopups)) {
            if(item.config.type == type){
                PopupTimer.stopTimer()
                break
            }
        }

    }

    /**
     * The last PopupEventTask argument selects the task form: 2 in postCallback, 3 for results
     * here, 4 for callback failures.
     */
    @JvmStatic
    fun enqueueResult(item: PopupItem, reason: PopupDismissReason) {
        runOnMainThread(PopupEventTask(item, reason, 3))
    }

    @JvmStatic
    fun addPopup(item: PopupItem) {
        runOnMainThread(IndexedFunction<Unit>(item, 16))
    }

    fun removePopup(item: PopupItem) {
        runOnMainThread(IndexedFunction<Unit>(item, 17))
    }


    /**
     * Queue removal runs on the calling thread, while work for a tracked item is scheduled on the
     * main thread. The event reaches the item only during a chain of its own type, and is always
     * posted, so it runs after the current main-thread work.
     */
    fun dispatchEvent(item: PopupItem, event: PopupEvent) {
        // 先从等待队列移除任务
        if (PopupQueueUtil.contains(popupQueue, item)) {
            PopupQueueUtil.remove(popupQueue, item)
        }
        if (PopupQueueUtil.contains(activePopups, item)) {
            runOnMainThread(
                IndexedFunction<Unit>(item, 15)
            )
        }
        if (PopupTimer.currentType != PopupType.NONE) {
            if (item.config.type == PopupTimer.currentType) {
                mainHandler2.post {
                    invokeCallback(item, event, null)
                }
            }
        }
    }

    /**
     * onEvent runs on the caller's thread; on failure the event maps to its PopupStatus, e.g.
     * ON_POPUP_FAIL to FAIL, and that status with the cause goes to the main thread as a
     * PopupException task.
     */
    fun invokeCallback(item: PopupItem, event: PopupEvent, any: Any?) {
        runCatching {
            item.onEvent(event, any)
        }.onFailure {
            val status = when (event) {
                PopupEvent.ON_POPUP_SHOW -> PopupStatus.SHOW
                PopupEvent.ON_POPUP_WAIT -> PopupStatus.WAIT
                PopupEvent.ON_POPUP_DISMISS -> PopupStatus.DISMISS
                PopupEvent.ON_POPUP_CANCEL -> PopupStatus.CANCEL
                PopupEvent.ON_POPUP_FAIL -> PopupStatus.FAIL
            }
            runOnMainThread(
                PopupEventTask(
                    item,
                    PopupException(
                        status,
                        it
                    ),
                    4
                )
            )
        }
    }

    /**
     * The id is the function's hashCode; each listed scene type receives an (id, function) pair,
     * and a type listed twice receives it twice.
     */
    fun registerListeners(list: List<SceneType>, function: (PopupTriggerScene) -> Unit): Int {
        val id = function.hashCode()
        list.forEach { s ->
            // 获取或创建该类型的监听器列表
            if (PopupSceneListeners.listenersByTrigger[s] == null) {
                PopupSceneListeners.listenersByTrigger[s] = CopyOnWriteArrayList()
            }
            PopupSceneListeners.listenersByTrigger[s]!!.add(id to function)
        }
        return id
    }

    /**
     * Offers the popups waiting for a numbered scene (101: the feed page was left) to show over the
     * activity; PopupSceneDispatcher queues or shows them by scene.
     */
    fun tryShow(sceneId: Int, activity: FragmentActivity?, scene: PopupTriggerScene?, ext: Map<String, Any>?) {
        PopupSceneDispatcher.dispatch(sceneId, activity, scene, ext)
    }

    @JvmStatic
    fun postCallback(source: FunctionEventSource, scene: PopupTriggerScene?) {
        runOnMainThread(PopupEventTask(source, scene, 2))
    }
}
