/*
 * Reads the "value" map on the calling thread, then passes it with the target and name to the
 * listener: inline when already on the main looper, otherwise through the UI executor.
 */
package app.feed

import android.os.Looper

class MainThreadInvoker(private var source: MapReader, private val name: String, private val type: String, private val target: String, private val listener: MapListener) : Function0<Unit> {
    override fun invoke() {
        val valueMap = ParamUtils.getMap(source, "value")?.toMap()
        val invokeCallback = { listener.onValue(target, name, valueMap) }
        // The listener is always notified on the main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invokeCallback.invoke()
        } else {
            TaskExecutor.call({ invokeCallback.invoke() }, TaskExecutor.uiExecutor, null)
        }
    }
}
