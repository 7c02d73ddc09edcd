/*
 * Relays a hybrid container's lifecycle and load callbacks to the container and to the listeners
 * it holds. Each callback first runs the base implementation, then forwards to pipelineClient and
 * walks chain, a linked list of SelfTypedHolder nodes. onEvent starts a load: it refreshes the
 * listener fields from sparkContext, clears the flags and starts the load. onCreate completes the
 * load. onEventWithArgs either reloads the container with a fallback url, or records the failure
 * and shows the error page. loadFailed and downgraded carry state from these calls into onCreate.
 */
package app.feed

import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import com.bytedance.hybrid.common.autoservice.ISDUIAPI
import com.bytedance.hybrid.spark.SparkContext
import org.json.JSONObject

class SparkLifecycleClient(
    val container: BridgeContext,
    val sparkContext: SparkContext,
    var request: HybridContainerKind
) : SparkActivityBase() {

    /**
     * Set when a load fails without a fallback. onCreate passes it to finishLoad and reads it when
     * choosing between the success and failure event, then clears it; each load start also clears
     * it.
     */
    var loadFailed = false
    /**
     * Set when onEventWithArgs switches to a fallback. The next onCreate from a TemplateContainer
     * or SDUI view clears it and returns without finishing the load.
     */
    var downgraded = false
    /**
     * These start as copies of the container's listeners taken at construction; onEvent replaces
     * them with fresh lookups from sparkContext.
     */
    var pipelineClient: SparkActivityWithCallbacks? = container.activityCallbacks
    var chain: SelfTypedHolder? = container.chain
    var reporter: LoadReporter? = container.reporter

    override fun onStart() {
        super.onStart()
        PopupLogger.log("SparkView", "onPreKitCreate", sparkContext)
        pipelineClient?.onStart()
        var c = chain
        // Walks the chain through getNext and stops at the first next element that is not a
        // SelfTypedHolder, including null; every callback below uses the same walk.
        while (c != null) {
            c.onStart()
            val p = c.getNext()
            c = if (p is SelfTypedHolder) p else null
        }
    }

    override fun onStop() {
        super.onStop()
        pipelineClient?.onStop()
        var c = chain
        while (c != null) {
            c.onStop()
            val p = c.getNext()
            c = if (p is SelfTypedHolder) p else null
        }
    }

    override fun onCreate(view: app.feed.HybridContainer) {
        // A load finishing right after a downgrade belongs to the replaced view
        if (view is TemplateContainer && downgraded) {
            downgraded = false
            return
        }
        // The same early return for an SDUI view, checked only when the ISDUIAPI service is
        // available.
        val sdui = ServiceLocator.get(ISDUIAPI::class.java)
        if (sdui != null && sdui.isSDUIView(view) && downgraded) {
            downgraded = false
            return
        }
        super.onCreate(view)
        // Only a load still marked LOADING is settled here, so a load already set to FAIL by
        // onEventWithArgs does not send a second event.
        if (container.loadStatus == LoadStatus.LOADING) {
            container.loadStatus = LoadStatus.SUCCESS
            container.sendEvent(if (!loadFailed) "success" else "failure", null as String?)
        }
        // -1 marks no init time, and null falls back to initTimeMs. For example, initTime null
        // with initTimeMs 120 gives initMs 120, written as "120" into the session params; initTime
        // 80 with useInitTime copies 80 into initTimeMs.
        if (container.initTime != -1L) {
            val initMs = container.initTime ?: container.initTimeMs
            if (container.useInitTime && container.initTime != null) {
                container.initTimeMs = initMs
            }
            container.session?.params?.let { params ->
                params["containerInitTime"] = initMs.toString()
                // queryItems is updated only when it is a mutable map; any other value is left as
                // it is.
                val queryItems = params["queryItems"]
                val m = queryItems as? MutableMap<String, String>
                m?.put("containerInitTime", initMs.toString())
                params["networkLevel"] = 0
            }
            // The metrics receive a snapshot of the session params, taken after containerInitTime
            // and networkLevel were added.
            val m = LinkedHashMap<String, Any?>()
            container.session?.params?.let { m.putAll(it) }
            container.setMetrics(m)
            container.sendEvent("hybridViewCacheUsed", null as JSONObject?)
            val j = JSONObject()
            // loadType 2 gives isPreload "1" and isReUse "0", loadType 4 gives "0" and "1", and
            // any other value gives "0" for both.
            j.put("isPreload", if (container.loadType == 2) "1" else "0")
            j.put("isReUse", if (container.loadType != 4) "0" else "1")
            container.sendEvent("sparkViewMounted", j)
        }
        PopupLogger.log("SparkView", "onLoadFinish", sparkContext)
        SparkRuntimeContext.ensureInitialized()
        // On the main thread the load is finished directly; from any other thread a
        // LoadFinishRunnable is posted to the container.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            container.post(LoadFinishRunnable(this))
        } else {
            container.finishLoad(sparkContext, loadFailed)
        }
        pipelineClient?.onCreate(view)
        reporter?.onLoadFinished()
        var c = chain
        while (c != null) {
            c.onCreate(view)
            val p = c.getNext()
            c = if (p is SelfTypedHolder) p else null
        }
        // Clears the web-fallback marker, so later failures are no longer reported as fallback
        // errors.
        container.forceDowngradeWebView = false
        loadFailed = false
    }

    override fun onEvent(view: app.feed.HybridContainer, s: String) {
        // Looks up the listeners again from sparkContext at each load start and stores them both
        // on the container and in this object, so every later callback of this load uses the same
        // set.
        container.activityCallbacks =
            sparkContext.L(SparkActivityWithCallbacks::class.java)
                as SparkActivityWithCallbacks?
        container.reporter =
            sparkContext.L(LoadReporter::class.java)
                as LoadReporter?
        container.chain =
            sparkContext.L(SelfTypedHolder::class.java)
                as SelfTypedHolder?
        pipelineClient = container.activityCallbacks
        chain = container.chain
        reporter = container.reporter
        container.startTime = container.captureTime()
        // The handler is the session's SparkPageFactory entry if there is one, else whatever
        // SparkGlobals.componentFactory?.createNone() returns, which may be null.
        val handler = (container.session?.let { session ->
            session[SparkPageFactory::class.java]
        } as SparkPageFactory?)
            ?: SparkGlobals.componentFactory?.createNone()
        container.handler = handler
        super.onEvent(view, s)
        PopupLogger.log("SparkView", "onLoadStart url:$s", sparkContext)
        // A new load clears both flags, so state from an earlier failed or downgraded load does
        // not carry into its onCreate.
        loadFailed = false
        downgraded = false
        pipelineClient?.onEvent(view, s)
        var c = chain
        while (c != null) {
            c.onEvent(view, s)
            val p = c.getNext()
            c = if (p is SelfTypedHolder) p else null
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            container.post(LoadStartRunnable(this))
        } else {
            container.startLoad(sparkContext)
        }
    }

    override fun onEventWithArgs(
        view: app.feed.HybridContainer, s: String, errorInfo: ErrorInfo
    ) {
        super.onEventWithArgs(view, s, errorInfo)
        val viewInfo = view.toString()
        val errorDetail = "errorCode = ${errorInfo.errorCode}, errorReason = ${errorInfo.errorReason}"
        PopupLogger.log(
            "SparkView",
            "onLoadFailed: $s, view: $viewInfo, msg, $errorDetail",
            sparkContext
        )

        // forceDowngradeWebView is true only between a web fallback and the next onCreate, so this
        // failure belongs to the fallback view; a missing fallback code is reported as 0.
        if (container.forceDowngradeWebView) {
            ContainerMonitorRegistry.report(
                sparkContext.LD,
                "fallback_error_code", errorInfo.fallbackErrorCode ?: 0
            )
            ContainerMonitorRegistry.report(
                sparkContext.LD,
                "fallback_error_msg", errorInfo.errorReason ?: ""
            )
        }

        val taskUrl = container.schemaParam
        // A non-empty LBL on the schema param enables the fallback; null counts as empty.
        val shouldFallbackWeb = !TextUtils.isEmpty(
            taskUrl?.LBL ?: ""
        )

        // A failed template load falls back to a web view when a fallback url is set
        if (view is TemplateContainer && shouldFallbackWeb) {
            PopupLogger.logWarn("SparkView", "onLoadFallback url:$s", sparkContext)
            container.forceDowngradeWebView = true
            // Makes the next onCreate from a TemplateContainer return early.
            downgraded = true

            // The fallback target has scheme spark and authority webview, with LBL as its url
            // query parameter, which Uri.Builder percent-encodes.
            val fallbackUrl = Uri.Builder()
                .scheme("spark")
                .authority("webview")
                .appendQueryParameter("url", container.schemaParam?.LBL)
                .build()
                .toString()
            sparkContext.L(fallbackUrl)
            ContainerMonitorRegistry.report(sparkContext.LD, "invoke_fallback")
            ContainerMonitorRegistry.report(
                sparkContext.LD,
                "fallback_url", container.schemaParam?.LBL ?: ""
            )
            PopupLogger.logInfo(
                "SparkView",
                "DowngradeWebView url: ${s}, sparkContext: ${sparkContext}", sparkContext
            )
            // Both fallback paths reattach sparkContext, reload and return. They never reach the
            // code that sets FAIL and loadFailed, notifies the listeners and shows the error page,
            // so no failure is recorded for them.
            container.attachContext(sparkContext)
            container.reload()
            return
        }

        val taskUrl2 = container.schemaParam
        val shouldFallbackLynx = !TextUtils.isEmpty(
            taskUrl2?.LBL ?: ""
        )

        val sdui = ServiceLocator.get(ISDUIAPI::class.java)
        // An SDUI view with a non-empty LBL is reloaded with LBL itself as the url rather than
        // with a webview url.
        if (sdui != null && sdui.isSDUIView(view) && shouldFallbackLynx) {
            val urlString =
                container.schemaParam?.LBL
            downgraded = true
            view.setVisible(true)
            sparkContext.L(urlString)
            PopupLogger.logInfo(
                "SparkView",
                "DowngradeLynxView url: ${s}, sparkContext: ${sparkContext}", sparkContext
            )
            ContainerMonitorRegistry.report(sparkContext.LD, "invoke_fallback")
            ContainerMonitorRegistry.report(
                sparkContext.LD,
                "fallback_url", container.schemaParam?.LBL ?: ""
            )

            container.attachContext(sparkContext)
            container.reload()
            return
        }

        if (container.loadStatus == LoadStatus.LOADING) {
            container.loadStatus = LoadStatus.FAIL
            // The failure event prefers message and falls back to errorReason.
            container.sendEvent("failure", errorInfo.message ?: errorInfo.errorReason)
        }
        PopupLogger.logWarn("SparkView", "onLoadFallback url:$s", sparkContext)
        // The next onCreate passes this flag to finishLoad.
        loadFailed = true
        pipelineClient?.onEventWithArgs(view, s, errorInfo)
        reporter?.onLoadFailed()
        var c = chain
        while (c != null) {
            c.onEventWithArgs(view, s, errorInfo)
            val p = c.getNext()
            c = if (p is SelfTypedHolder) p else null
        }
        // As in onCreate, the error page is shown directly only on the main thread; otherwise a
        // LoadFailRunnable is posted.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            container.post(LoadFailRunnable(this))
        } else {
            container.showError(sparkContext, container.errorPage)
        }
    }

    override fun onBind(containerType: app.feed.HybridContainerKind) {
        super.onBind(containerType)
        pipelineClient?.onBind(containerType)
        var c = chain
        while (c != null) {
            c.onBind(containerType)
            val p = c.getNext()
            c = if (p is SelfTypedHolder) p else null
        }
    }

    override fun onData(bytes: ByteArray, s: String) {
        super.onData(bytes, s)
        // Reads the listeners from the container rather than from this object's fields.
        container.activityCallbacks?.onData(bytes, s)
        var c = container.chain
        while (c != null) {
            c.onData(bytes, s)
            val p = c.getNext()
            c = if (p is SelfTypedHolder) p else null
        }
    }

    override fun onCreateView(view: app.feed.HybridContainer, s: String): CreatedView? {
        // The first result with handled set wins, with pipelineClient asked before the chain in
        // order. Unhandled results are dropped, and null means no listener handled the view.
        pipelineClient?.onCreateView(view, s)?.let {
            if (it.handled) return it
        }
        var c = chain
        while (c != null) {
            c.onCreateView(view, s)?.let { if (it.handled) return it }
            val p = c.getNext()
            c = if (p is SelfTypedHolder) p else null
        }
        return null
    }

    override fun onDestroy(view: app.feed.HybridContainer) {
        super.onDestroy(view)
        PopupLogger.log("SparkView", "onPostKitCreated", sparkContext)
        pipelineClient?.onDestroy(view)
        var c = chain
        while (c != null) {
            c.onDestroy(view)
            val p = c.getNext()
            c = if (p is SelfTypedHolder) p else null
        }
    }

    override fun onPause() {
        super.onPause()
        PopupLogger.log("SparkView", "onDestroy", sparkContext)
        pipelineClient?.onPause()
        var c = chain
        while (c != null) {
            c.onPause()
            val p = c.getNext()
            c = if (p is SelfTypedHolder) p else null
        }
        // A failure to remove the pre-draw listener is logged and swallowed, so pause handling
        // still completes.
        try {
            container.viewTreeObserver.removeOnPreDrawListener(container.preDrawListener)
        } catch (t: Throwable) {
            KotlinResultErrorReporter.log(t)
        }
    }
}
