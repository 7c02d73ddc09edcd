/*
 * Keeps a list of activities paired with refresh listeners, held weakly, and one lazily created
 * lifecycle callbacks object. Entries are dropped when their activity goes, and the callbacks are
 * unregistered from the application once the list is empty.
 */
package app.feed

import android.app.Activity
import android.app.Application
import java.lang.ref.WeakReference
import java.util.LinkedList

object ActivityCallbackRegistry {
    @JvmField
    val lifecycleCallbacks: LazyFactoryValue<Any?> = LazyFactory.create(StringTable.getArray(482))
    @JvmField
    var pendingCallbacks =
        LinkedList<Pair<WeakReference<Activity>, RelationRefreshListener>>()

    @JvmStatic
    fun getLifecycleCallbacks(): Application.ActivityLifecycleCallbacks {
        return lifecycleCallbacks.value as Application.ActivityLifecycleCallbacks
    }


    fun removeActivityCallbacks(activity: Activity, shouldRefresh: Boolean) {
        val iterator = pendingCallbacks.iterator()
        while (iterator.hasNext()) {
            val pair = iterator.next()
            val pendingActivity = pair.first.get()
            // A null referent means the activity was already collected, so stale pairs are pruned
            // in the same pass, and their listeners are refreshed too when shouldRefresh is set.
            if (pendingActivity == activity || pendingActivity == null) {
                iterator.remove()
                if (shouldRefresh) {
                    pair.second.onRefresh()
                }
            }
        }
        // Runs after every call, so the callbacks are unregistered as soon as no pending pair
        // remains, even if nothing matched this activity.
        if (pendingCallbacks.isEmpty()) {
            activity.application.unregisterActivityLifecycleCallbacks(getLifecycleCallbacks())
        }
    }
}
