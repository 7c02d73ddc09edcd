/*
 * Tracks monitoring state for one view: a weak view reference, observable page flags, and a page
 * model that subclasses create. onPageStarted must run before onPageDisplayed for the display time
 * to be recorded, and attachView links the session to a container id, its registered session and
 * the page model.
 */
package app.feed

import android.view.View
import java.lang.ref.WeakReference

abstract class ViewMonitorSession<T : MonitorPageModel>(view: View) {
    var viewRef: WeakReference<View> = WeakReference(view)
    val containerId = ObservableValue("container_id", "")
    val attachedToWindow = ObservableValue("is_attached_to_window", false)
    val pageStarted = ObservableValue("is_page_started_called", false)
    val firstPageVisit = ObservableValue("is_first_page_visit", true)
    val attachedOnPageStarted = ObservableValue("is_attached_on_page_started", false)
    val visibleOnPageStarted = ObservableValue("is_visible_on_page_started", false)

    var containerInfo: SparkSession? = null
    @JvmField
    var pageModel: T? = null
    var lastPageModel: T? = null

    open val isMonitorEnabled: Boolean
        get() = MonitorRegistry.monitor.isEnabled

    abstract fun createPageModel(): MonitorViewType

    fun onPageStarted() {
        pageStarted.setValue(true, null)
    }

    fun onPageDisplayed() {
        // Records "display" only on the first display after the page started; setting
        // attachedToWindow afterwards keeps later calls from recording again.
        if (!attachedToWindow.value && pageStarted.value) {
            pageModel?.pageInfo?.resolvePath(MetricNode.RESET_KEY, true)?.recordNow("display")
        }
        attachedToWindow.setValue(true, null)
    }

    fun reportField(key: String, value: Any?) = pageModel?.setField(key, value)

    fun attachView(containerId: String, view: View) {
        // The view is replaced only when the old one has been collected; a different live view is
        // only logged and not stored.
        if (viewRef.get() == null) {
            viewRef = WeakReference(view)
        } else if (viewRef.get() != view) {
            MonitorLogger.warn("MonitorViewSession", "Unexpected view instance attached with container id: $containerId")
        }
        this.containerId.setValue(containerId, null)
        this.containerInfo = SparkSessionRegistry.sessions[containerId]
        pageModel?.updateBidInfo(containerId)
        pageModel?.pageContext?.viewClassName?.setValue(view::class.java.name, null)
    }
}
