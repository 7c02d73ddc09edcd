/*
 * Runs page-cache tasks on the Android main thread. runAfterKeyCheck builds a CacheTask for a key,
 * and runOnMainThread runs it at once on the main looper or otherwise posts it to the main
 * handler.
 */
package app.feed

import Y.ARunnableS2S0100000_1
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

object MainThreadRunner {
    val mainHandler = Handler(Looper.getMainLooper())
    val keyedCallbacks = ConcurrentHashMap<String, () -> Any?>()

    /**
     * Nothing runs when waitForKey is true or the key is null.
     */
    fun runAfterKeyCheck(key: String?, waitForKey: Boolean) {
        if (!waitForKey) {
            runOnMainThread(CacheTask(key ?: return, 1))
        }
    }

    fun runOnMainThread(action: () -> Any?) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action()
            return
        }
        mainHandler.post(ARunnableS2S0100000_1(action, 34))
    }
}
