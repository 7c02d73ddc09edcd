/*
 * Routes popup trigger scenes. When the dispatcher or login is disabled, dispatch passes the
 * callback to ExperimentHost. Otherwise it queues the (scene, callback) pair on pendingQueue's
 * LiveData, delays scene 501 by 500 ms, or posts a SceneEvent to RecommendPopupHelper. setEnabled
 * changes the flags dispatch checks, and flushQueue marks pendingQueue as loading from any thread.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import android.app.Activity
import android.os.Looper

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

import java.lang.ref.WeakReference
import java.util.LinkedList

object PopupSceneDispatcher {
    var queueing: Boolean = false
    var pendingQueue: ViewModelState? = null
    @JvmField
    var lastEvent: SceneEvent? = null
    @JvmField
    var enabled: Boolean = AccountManager.instance().hasUser()

    val activityRef: ChangeListener<WeakReference<Activity>?> = WeakRefObserver.INSTANCE as ChangeListener<WeakReference<Activity>?>
    val lock: EventBusSubscriber = IndexedEventSubscriber(1)

    @JvmStatic
    fun dispatch(sceneId: Int, activity: FragmentActivity?, callback: PopupTriggerScene?, ext: Map<String, Any>?) {
        // Scenes 1001 and 1002 clear a pending queueing state before any routing, even when
        // dispatch then returns early.
        if (sceneId == 1002 || sceneId == 1001) {
            if (queueing) {
                PopupShowRecorder.getInstance().resetPending()
                queueing = false
            }
        }

        if (!enabled || !RecommendPopupHelper.loginEnabled) {
            if (callback != null) {
                ExperimentHost.INSTANCE.onClickAction(callback)
            }

            return
        } else if (sceneId == 101 || sceneId == 201 || sceneId == 301) {
            // The pair is recorded only while pendingQueue exists; reassigning value makes
            // observers of pendingPairs see the grown list.
            pendingQueue?.let {
                val pairs = it.pendingPairs.value ?: LinkedList<Pair<Int, PopupTriggerScene?>>()
                pairs.add(sceneId to callback)
                it.pendingPairs.value = pairs
            }
            return
        } else if (sceneId == 501) {
            DelayedUtil.postDelayedOnMain(500L, Runnable { InstantEventLogAction(sceneId, activity, ext).invoke() })
            return
        } else if (sceneId == 701 || sceneId == 1001 || sceneId == 1002) {
            pendingQueue?.let {
                val pairs = it.pendingPairs.value ?: LinkedList<Pair<Int, PopupTriggerScene?>>()
                pairs.add(sceneId to callback)
                it.pendingPairs.value = pairs
            }
            return
        } else {
            RecommendPopupHelper.postCallback(SceneEvent(SceneEventType.InstantEvent, sceneId, WeakReference(activity), 0, ext))
            return
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (enabled) {
            RecommendPopupHelper.loginEnabled = true
        } else {
            // loginEnabled is true while dispatchCallback runs and is left false afterwards.
            RecommendPopupHelper.popupShowing = false
            RecommendPopupHelper.loginEnabled = true
            RecommendPopupManager.dispatchCallback(RecommendPopupManager.callback)
            RecommendPopupHelper.loginEnabled = false
        }
    }

    fun hasLastEvent(): Boolean {
        return lastEvent != null
    }

    @JvmStatic
    fun flushQueue() {
        pendingQueue?.let {
            // LiveData allows setting a value only on the main thread, so other threads use
            // postValue.
            if (Looper.myLooper() === Looper.getMainLooper()) {
                it.isLoading.value = true
            } else {
                it.isLoading.postValue(true)
            }
        }
    }
}
