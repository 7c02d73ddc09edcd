/*
 * Tracks app foreground changes: on foreground it refreshes the group count and registers the
 * owner's listener, and on background it unregisters it and clears the cached counts. When called
 * on the main thread, it moves the register or unregister step onto a pool executor through
 * ForegroundCallable.
 */
package app.feed

import lambdas.ForegroundCallable
import android.os.Looper

class ForegroundStateListener(val owner: NoticeCountManager) : ForegroundListener {
    override fun onForeground() {
        owner.fetchGroupCount(1)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor.submit(ForegroundCallable(this, 134), ThreadPools.executor(), null)
        } else {
            owner.registerListener()
        }
    }

    override fun onBackground() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor.submit(ForegroundCallable(this, 135), ThreadPools.executor(), null)
        } else {
            owner.unregisterListener()
        }
        // The counts are cleared and the dirty flag is reset right away, whichever thread the
        // unregister step runs on.
        owner.getGroupCounts().clear()
        owner.dirty = false
    }
}
