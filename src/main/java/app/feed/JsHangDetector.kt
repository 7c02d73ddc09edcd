/*
 * Runs a periodic JavaScript probe in a WebView. On an http or https load it injects a global
 * `infinite` variable and starts checkLoop. Each round of checkLoop posts a ThresholdCheckTask to
 * the main-thread handler, writes the counter plus one into that variable, and schedules a
 * CounterIncrementTask after intervalMs. The WebView is held weakly, so a round stops once the
 * view is collected, and disable() stops later rounds by clearing enabled and the listener. On
 * Android Q and later it also wraps the render process client.
 */
package app.feed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.bytedance.android.monitorV2.webview.CounterIncrementTask
import com.bytedance.android.monitorV2.webview.NoopValueCallback
import com.bytedance.android.monitorV2.webview.ScriptResultCallback
import com.bytedance.android.monitorV2.webview.ThresholdCheckTask
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

class JsHangDetector(
    val webViewRef: WeakReference<WebView?>,
    val intervalMs: Long,
    @JvmField val limit: Int,
    @JvmField var listener: RenderCallback?,
) {
    /**
     * Each http or https load replaces this with a fresh AtomicInteger, but checkLoop works on
     * whichever counter it is passed.
     */
    @Volatile
    @JvmField
    var counter = AtomicInteger(0)
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    val script = "var infinite = 1"
    @JvmField
    var enabled = true
    var injected = false

    companion object {
        @JvmStatic
        fun checkLoop(detector: JsHangDetector, counter: AtomicInteger) {
            if (!detector.enabled) {
                return
            }
            val webView = detector.webViewRef.get() ?: return
            detector.handler.post(ThresholdCheckTask(counter, detector))
            // With the counter at 4, the evaluated script is "infinite = 5".
            webView.evaluateJavascript(
                "infinite = ${counter.get() + 1}",
                ScriptResultCallback(detector)
            )
            detector.handler.postDelayed(CounterIncrementTask(counter, detector), detector.intervalMs)
        }
    }

    fun disable() {
        enabled = false
        listener = null
    }

    fun onUrlLoaded(url: String) {
        val loadedView = webViewRef.get()
        // Other schemes skip the probe but still reach the render client setup below.
        if (loadedView != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            counter = AtomicInteger(0)
            loadedView.evaluateJavascript(script, NoopValueCallback.INSTANCE)
            checkLoop(this, AtomicInteger(0))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val webView = webViewRef.get() ?: return
            val oldClient = webView.webViewRenderProcessClient
            // Each call wraps whatever client is current, so repeated loads nest new wrappers
            // around earlier ones.
            webView.setWebViewRenderProcessClient(RenderClientWrapper(oldClient, this))
        }
    }
}
