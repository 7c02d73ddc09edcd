/*
 * Bridges WebView callbacks to a hybrid container. For views that are JsCallView, it forwards page
 * lifecycle and error events to the view's load listener, trace logger, monitor reporters and JS
 * bridge. It also answers resource requests from the view's resource service or fetcher before
 * falling back to super. Three pieces of state are shared across calls. mainFrameError is raised
 * by the error callbacks and cleared at the end of each onPageFinished. firstPageUrl and
 * needEngineTrace bracket one trace section from the first onPageStarted to the matching
 * onPageFinished. loadState.mainDocumentRequested marks which intercepted request counts as the
 * main document.
 */
package app.feed

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper
import com.bytedance.lynx.hybrid.service.IResourceService
import kotlin.Pair

/**
 * hostConfig is what getHybridConfig returns. loadState's mainDocumentRequested flag is flipped
 * from false to true by the first request that shouldInterceptRequest treats as the main document.
 */
class HybridWebViewClient(
    @JvmField var hostConfig: HybridHostExtension,
    @JvmField var loadState: WebLoadState
) : BaseWebViewClient() {

    /**
     * Set by the SSL, legacy, main-frame request and main-frame HTTP error callbacks, and reset to
     * false at the end of every onPageFinished, so it spans one page load.
     */
    @JvmField
    var mainFrameError = false
    /**
     * Null until the first onPageStarted on a JsCallView while needEngineTrace is true; this class
     * never resets it afterwards.
     */
    @JvmField
    var firstPageUrl: String? = null
    /**
     * Stays true until onPageFinished sees firstPageUrl again, so the engine-load trace section is
     * closed at most once per client.
     */
    @JvmField
    var needEngineTrace = true

    override fun interceptUrl(webView: WebView?, url: String?): WebResourceResponse? {
        return super.interceptUrl(webView, url)
    }

    override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // The flag is raised before the SDK check, so it is set on every Android version.
        mainFrameError = true
        // On SDK 23 and above the method stops here, so no listener, log, report, super or monitor
        // call happens.
        if (Build.VERSION.SDK_INT >= 23) {
            return
        }
        val jsWebView = webView as? JsCallView
        if (jsWebView != null) {
            val message = "onReceivedError, errorCode:$errorCode, description:$description, failingUrl:$failingUrl"
            // The listener always gets code 205, while the WebView's own code and description are
            // kept in the Original fields.
            jsWebView.loadListener?.onLoadFailed(jsWebView, jsWebView.currentUrl ?: "", HybridLoadErrorInfo().apply {
                this.errorCode = 205
                errorMessage = message
                errorCodeOriginal = errorCode
                errorMessageOriginal = description
            })
            TraceLogger.instance.log(message, LogTag.E, "")
            WebContainerMonitorReporter.reportError(jsWebView, jsWebView.getHybridContext().containerId, ErrorPayload(205, message, jsWebView.getHybridContext().errorScene ?: "", jsWebView.getHybridContext().errorSource ?: ""))
        }
        // On older SDKs, super and the monitor helper run for any WebView, including ones that are
        // not JsCallView.
        super.onReceivedError(webView, errorCode, description, failingUrl)
        WebViewMonitorHelper.helper.handleRequestError(webView, errorCode, description, failingUrl)
    }

    override fun onReceivedHttpAuthRequest(webView: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        // Super handles the auth handler first; for a JsCallView, host and realm are only logged.
        super.onReceivedHttpAuthRequest(webView, handler, host, realm)
        if (webView is JsCallView) {
            TraceLogger.instance.log("onReceivedHttpAuthRequest, host:$host, realm:$realm")
        }
    }

    override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Raised without checking view type or frame, unlike onReceivedRequestError, which only
        // raises it for main-frame requests.
        mainFrameError = true
        val jsWebView = webView as? JsCallView
        if (jsWebView != null) {
            val monitor = SparkSettings.getInstance().channelConfig
            val channelHandler = monitor as? ChannelHandler
            val option = jsWebView.getHybridContext().schemaHolder?.getSchemaParam()
            // The listener is told only if a channel handler exists and does not suppress errors,
            // or the schema's LJJZ is false, or WebLoadState.isCdnResource is false. A null
            // isCdnResource does not count as false. The monitor report below is sent either way.
            if ((channelHandler != null && !channelHandler.suppressErrors) || (option != null && !option.LJJZ) || WebLoadState.isCdnResource == false) {
                // Code 208 marks SSL failures for the listener; the certificate error's
                // primaryError is kept as the original code.
                jsWebView.loadListener?.onLoadFailed(jsWebView, jsWebView.currentUrl ?: "", HybridLoadErrorInfo().apply {
                    errorCode = 208
                    errorMessage = "onReceivedSslError, error:${error?.toString()}"
                    errorCodeOriginal = error?.primaryError
                    errorMessageOriginal = error?.toString()
                })
            }
            WebContainerMonitorReporter.reportError(jsWebView, jsWebView.getHybridContext().containerId, ErrorPayload(205, "onReceivedSslError, error:${error?.toString()}", jsWebView.getHybridContext().errorScene ?: "", jsWebView.getHybridContext().errorSource ?: ""))
            TraceLogger.instance.log("onReceivedSslError, error:${error?.toString()}")
        }
        // The SslErrorHandler is passed to super untouched; this method itself neither proceeds
        // nor cancels it.
        super.onReceivedSslError(webView, handler, error)
    }

    /**
     * Only main-frame failures reach the listener (code 207) and the error reporter; a failing
     * sub-resource is just logged and passed to super and the monitor helper.
     */
    override fun onReceivedRequestError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        val jsWebView = webView as? JsCallView
        if (jsWebView != null) {
            if (request?.isForMainFrame == true) {
                jsWebView.loadListener?.onLoadFailed(jsWebView, jsWebView.currentUrl ?: "", HybridLoadErrorInfo().apply {
                    errorCode = 207
                    errorMessage = "errorCode:${error?.errorCode}, description:${error?.description} "
                    errorCodeOriginal = error?.errorCode
                    // If error is null, description is null too, and Kotlin's nullable toString
                    // yields the text "null" here rather than a null value.
                    errorMessageOriginal = error?.description.toString()
                })
                WebContainerMonitorReporter.reportError(jsWebView, jsWebView.getHybridContext().containerId, ErrorPayload(205, "errorCode:${error?.errorCode}, description:${error?.description} ", jsWebView.getHybridContext().errorScene ?: "", jsWebView.getHybridContext().errorSource ?: ""))
            }
            TraceLogger.instance.log("onReceivedError, errorCode:${error?.errorCode}, description:${error?.description}, failingUrl:${request?.url}, isForMainFrame:${request?.isForMainFrame}")
        }
        // Checked apart from the JsCallView block, so main-frame failures raise the flag for any
        // WebView.
        if (request?.isForMainFrame == true) {
            mainFrameError = true
        }
        super.onReceivedRequestError(webView, request, error)
        WebViewMonitorHelper.helper.handleRequestError(webView, request, error)
    }

    /**
     * Unlike request errors, the flag is raised here only when the view is a JsCallView and the
     * request is for the main frame.
     */
    override fun onReceivedHttpError(webView: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        val jsWebView = webView as? JsCallView
        if (jsWebView != null) {
            if (request?.isForMainFrame == true) {
                mainFrameError = true
                val monitor = SparkSettings.getInstance().channelConfig
                val channelHandler = monitor as? ChannelHandler
                val option = jsWebView.getHybridContext().schemaHolder?.getSchemaParam()
                // Same gate as in onReceivedSslError: a channel handler that does not suppress
                // errors, a schema whose LJJZ is false, or isCdnResource being exactly false.
                if ((channelHandler != null && !channelHandler.suppressErrors) || (option != null && !option.LJJZ) || WebLoadState.isCdnResource == false) {
                    // Here the listener gets the failing request's URL, not the view's currentUrl
                    // as in the other error callbacks.
                    jsWebView.loadListener?.onLoadFailed(jsWebView, request.url.toString(), HybridLoadErrorInfo().apply {
                        errorCode = 206
                        errorMessage = errorResponse?.reasonPhrase
                        errorCodeOriginal = errorResponse?.statusCode
                        errorMessageOriginal = errorResponse?.reasonPhrase
                    })
                }
                WebContainerMonitorReporter.reportError(jsWebView, jsWebView.getHybridContext().containerId, ErrorPayload(206, errorResponse?.reasonPhrase ?: "", jsWebView.getHybridContext().errorScene ?: "", jsWebView.getHybridContext().errorSource ?: ""))
            }
            // Every HTTP error on a JsCallView is logged, main frame or not.
            TraceLogger.instance.log("onReceivedError, errorCode:${errorResponse?.statusCode}, reason:${errorResponse?.reasonPhrase}, failingUrl:${request?.url}, isForMainFrame:${request?.isForMainFrame}")
        }
        super.onReceivedHttpError(webView, request, errorResponse)
        WebViewMonitorHelper.helper.handleRequestHttpError(webView, request, errorResponse)
    }

    override fun onPageStarted(webView: WebView?, url: String?, icon: Bitmap?) {
        if (webView is JsCallView) {
            // Only the first page start opens the trace section. Once firstPageUrl is set, later
            // starts skip this block even while needEngineTrace is still true.
            if (firstPageUrl == null && needEngineTrace) {
                TraceUtil.beginSection(webView.getHybridContext().containerId, "spark.prepare_engine_load")
                firstPageUrl = url
            }
            // The JS bridge is told only when the URL is non-null.
            url?.let {
                webView.jsBridge?.onPageStarted(it)
            }
            TraceLogger.instance.log("onPageStarted, url:$url")
            // Timing is recorded on every page start, not only the first.
            WebContainerMonitorReporter.recordTiming(webView.getHybridContext().containerId, "on_page_started", System.currentTimeMillis())
        }
        super.onPageStarted(webView, url, icon)
        WebViewMonitorHelper.helper.onPageStarted(webView, url, icon)
    }

    override fun onRenderProcessGone(webView: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Only the log depends on the view type; the monitor helper sees every renderer loss, and
        // the return value comes from super.
        if (webView is JsCallView) {
            TraceLogger.instance.log("onRenderProcessGone")
        }
        WebViewMonitorHelper.helper.handleRenderProcessGone(webView, detail)
        return super.onRenderProcessGone(webView, detail)
    }

    override fun isRequestHandled(webView: WebView?, request: WebResourceRequest?): Boolean {
        // The request counts as handled if super or the view's urlInterceptor claims it; otherwise
        // the result is false.
        if (super.isRequestHandled(webView, request)) {
            return true
        }
        if ((webView as? JsCallView)?.urlInterceptor?.interceptRequest() == true) {
            return true
        }
        if (webView is JsCallView && request != null && request.url != null && webView.getHybridContext().getService(IPrefetchService::class.java) != null) {
            request.isRedirect
        }
        return false
    }

    override fun shouldInterceptRequest(webView: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val url = request?.url?.toString()
        // For a main-frame POST, the && chain stops before compareAndSet, so the request is not
        // first and the flag stays free for a later GET.
        val isFirstRequest = if (request != null) {
            request.isForMainFrame && request.method == "GET" && loadState.mainDocumentRequested.compareAndSet(false, true)
        } else {
            loadState.mainDocumentRequested.compareAndSet(false, true)
        }
        val jsWebView = webView as? JsCallView
        // Extra headers are written into the request's own header map for every request; put
        // replaces any header with the same key.
        jsWebView?.webParams?.extraHeaders?.forEach {
            request?.requestHeaders?.put(it.key, it.value)
        }
        val requestBeginTimestamp = System.currentTimeMillis()
        jsWebView?.let {
            if (isFirstRequest) {
                WebContainerMonitorReporter.recordTiming(it.getHybridContext().containerId, "intercept_html_start", requestBeginTimestamp)
            }
            // When the schema's LFFFF is non-null, a service is taken from the provider; otherwise
            // the view's resourceService is used.
            val requestInterceptService = if (it.webParams?.schemaParam?.LFFFF != null) it.resourceServiceProvider.invoke() else it.resourceService
            // A null or empty URL, or no service, skips straight to super without the "no cache"
            // log.
            if (!url.isNullOrEmpty() && requestInterceptService != null) {
                // Two service types are handled; any other type falls through to the log and
                // super.
                if (requestInterceptService is IResourceService) {
                    val resourceRequestParams = ResourceRequestParams().apply {
                        container = it.getHybridContext()
                        it.webParams?.schemaParam?.let { schemaParam ->
                            schemaParam.LCCII?.let { value -> onlyLocal = value }
                            schemaParam.LCC?.let { value -> waitGeckoUpdate = value }
                        }
                        loaderConfig = LoaderConfig(false).apply {
                            // GECKO and BUILTIN loaders are removed from this load.
                            removeLoaders = ListFactory.listOf(ChannelType.GECKO, ChannelType.BUILTIN)
                        }
                        loaderInfo = "web"
                        // The raw request and container id go into customParams only when a
                        // request exists.
                        request?.let { webRequest ->
                            customParams()["WEB_RESOURCE_REQUEST"] = webRequest
                            customParams()["rl_container_uuid"] = container?.containerId
                        }
                    }
                    // Loads synchronously on the thread that called shouldInterceptRequest.
                    val taskResult = requestInterceptService.loadSync(url, resourceRequestParams)
                    // For the main document, the result is recorded and templateResData pushed to
                    // global props even when the load found nothing.
                    if (isFirstRequest) {
                        PerformanceRecorder.recordLoaderResult(url, it.getHybridContext().templateResData, taskResult, resourceRequestParams, requestBeginTimestamp, true)
                        it.updateGlobalProps(CapacityMath.mapOf(Pair("templateResData", it.getHybridContext().templateResData)))
                    }
                    // A result counts only with a non-empty filePath, even if it already carries a
                    // ready WebResourceResponse.
                    if (taskResult != null && !taskResult.filePath.isNullOrEmpty()) {
                        // A ready-made response wins. Otherwise DISK reads the file, ASSET opens
                        // it from the view's assets, and any other source yields null.
                        val loadedResponse: WebResourceResponse? = taskResult.webResourceResponse ?: when (taskResult.resourceFrom) {
                            CacheType.DISK -> {
                                val diskResponse = ResourceStreams.fromFile(taskResult.filePath)
                                if (diskResponse != null && isFirstRequest) {
                                    val accessKey = requestInterceptService.getResourceConfig().LBL.accessKey
                                    // Disk hits fall back to the fetcher name "other", while asset
                                    // hits below fall back to an empty name.
                                    CacheStatsReporter.report(url, accessKey, taskResult.sourceInfo?.fetcherName ?: "other", diskResponse)
                                }
                                diskResponse
                            }
                            CacheType.ASSET -> {
                                val assetManager = it.context.assets
                                val taskResultFilePath = taskResult.filePath
                                if (assetManager != null && taskResultFilePath != null && taskResultFilePath.isNotEmpty()) {
                                    val mimeType = ResourceStreams.getMimeType(taskResultFilePath)
                                    val inputStream = assetManager.open(taskResultFilePath)
                                    val assetResponse = ResourceStreams.createResponse(mimeType, "", inputStream)
                                    if (assetResponse != null && isFirstRequest) {
                                        val accessKey = requestInterceptService.getResourceConfig().LBL.accessKey
                                        CacheStatsReporter.report(url, accessKey, taskResult.sourceInfo?.fetcherName ?: "", assetResponse)
                                    }
                                    assetResponse
                                } else {
                                    null
                                }
                            }
                            else -> null
                        }
                        // A null response falls through to the "no cache" log and super.
                        if (loadedResponse != null) {
                            TraceLogger.instance.log("shouldInterceptRequest loader cache hits on:$url")
                            if (isFirstRequest) {
                                WebContainerMonitorReporter.recordTiming(it.getHybridContext().containerId, "intercept_html_end", System.currentTimeMillis())
                            }
                            return loadedResponse
                        }
                    }
                } else if (requestInterceptService is HybridResourceFetcher) {
                    val requestScene: RequestScene
                    val geckoModel: GeckoModel?
                    if (isFirstRequest) {
                        // The main document takes its access key, channel and bundle from the
                        // context's resourceTarget; child resources resolve a model from the URL
                        // and that target.
                        requestScene = RequestScene.WEB_MAIN_DOCUMENT
                        val resourceTarget = it.getHybridContext().resourceTarget
                        geckoModel = if (resourceTarget != null) {
                            GeckoModel(resourceTarget.accessKey, resourceTarget.channel, resourceTarget.bundle)
                        } else {
                            null
                        }
                    } else {
                        requestScene = RequestScene.WEB_CHILD_RESOURCE
                        geckoModel = GeckoModelResolver.instance.resolve(url, it.getHybridContext().resourceTarget)
                    }
                    val requestParams = FetchRequestParams(requestScene)
                    // Order is "pia", then the default sequence, then the prefetch fetcher last.
                    // For example, LILZIL = 0 gives "pia" followed only by the defaults.
                    val fetcherSequence = ArrayList<String>()
                    fetcherSequence.add("pia")
                    fetcherSequence.addAll(FetcherDefaults.sequence)
                    val fetchSchemaParam = it.webParams?.schemaParam
                    if (fetchSchemaParam != null && fetchSchemaParam.LILZIL > 0) {
                        fetcherSequence.add(IPrefetchService.FETCHER_NAME)
                    }
                    requestParams.fetcherSequence = fetcherSequence
                    // Without a gecko model, accessKey, channel and bundle are left as
                    // FetchRequestParams set them.
                    if (geckoModel != null) {
                        requestParams.accessKey = geckoModel.accessKey
                        requestParams.channel = geckoModel.channel
                        requestParams.bundle = geckoModel.bundle
                    }
                    requestParams.enableMemoryCache = true
                    requestParams.customParams["rl_container_uuid"] = it.getHybridContext().containerId
                    if (request != null) {
                        requestParams.customParams["WEB_RESOURCE_REQUEST"] = request
                    }
                    val schemaParam = it.webParams?.schemaParam
                    // The main document may be rewritten to its PIA url when the schema names both parts
                    val resolvedUrl = if (isFirstRequest && schemaParam != null) {
                        // Both LIIII and LIII must be non-blank and both occur in the URL;
                        // otherwise the default config is applied and the URL kept. Non-first
                        // requests are resolved by PerformanceRecorder.resolveUrl.
                        if (!StringChecks.isBlank(schemaParam.LIIII) && !StringChecks.isBlank(schemaParam.LIII)
                            && TextSearch.contains(url, schemaParam.LIIII) && TextSearch.contains(url, schemaParam.LIII)
                        ) {
                            PerformanceRecorder.instance.applyPiaConfig(requestParams, schemaParam)
                            PerformanceRecorder.buildPiaUrl(schemaParam, url, false)
                        } else {
                            PerformanceRecorder.instance.applyDefaultConfig(requestParams, schemaParam)
                            url
                        }
                    } else {
                        PerformanceRecorder.resolveUrl(url, requestParams)
                    }
                    // Set after the config calls, so onlyLocal is false whatever they applied.
                    requestParams.onlyLocal = false
                    if (resolvedUrl != url) {
                        // When the URL was rewritten, the original is kept under "resource_url".
                        requestParams.customParams["resource_url"] = url
                    }
                    // The context is bound before fetchSync.
                    ResourceSessionHelper.instance.bindContext(it.getHybridContext())
                    // A null fetch result or response falls through to the log and super.
                    val fetchResponse = requestInterceptService.fetchSync(resolvedUrl, requestParams)?.getResponse()
                    if (fetchResponse != null) {
                        if (isFirstRequest) {
                            PerformanceRecorder.recordFetchResult(resolvedUrl, it.getHybridContext().templateResData, fetchResponse, requestBeginTimestamp, System.currentTimeMillis(), true)
                            val sourceType = FetchResponse.getSourceType(fetchResponse)
                            // An "unknown" or null source type is recorded as "cdn".
                            MetricsStore.putCategory(it.getHybridContext().containerId, "template_res_type", if (sourceType == "unknown" || sourceType == null) "cdn" else sourceType)
                            it.updateGlobalProps(CapacityMath.mapOf(Pair("templateResData", it.getHybridContext().templateResData)))
                        }
                        if (fetchResponse.isSucceed) {
                            // Memory, cdn and gecko results are streamed from the response.
                            // Builtin ones open from the application's assets, not the view's
                            // context as in the loader path. Any other resolvedFrom value gives
                            // null and falls through.
                            val fetchedResponse: WebResourceResponse? = when (fetchResponse.resolvedFrom) {
                                "memory", "cdn", "gecko" -> {
                                    val inputStream = fetchResponse.provideInputStream()
                                    if (inputStream != null) {
                                        ResponseFactory.createResponseForFile(fetchResponse.filePath, inputStream, fetchResponse.requestInfo())
                                    } else {
                                        null
                                    }
                                }
                                "builtin" -> {
                                    val assetManager = AppGlobals.application.assets
                                    val builtinPath = fetchResponse.filePath
                                    if (assetManager != null && builtinPath != null && builtinPath.isNotEmpty()) {
                                        val mimeType = ResponseFactory.mimeTypeFor(ResponseFactory.getExtension(builtinPath, true))
                                        ResponseFactory.createResponse(mimeType ?: "", "", assetManager.open(builtinPath))
                                    } else {
                                        null
                                    }
                                }
                                else -> null
                            }
                            if (fetchedResponse != null) {
                                if (isFirstRequest) {
                                    WebContainerMonitorReporter.recordTiming(it.getHybridContext().containerId, "intercept_html_end", System.currentTimeMillis())
                                    // Cache stats are sent only for a main-document cache hit. If
                                    // neither resolvedFrom nor originFrom is gecko or builtin,
                                    // they are reported as "other"/"other"; otherwise the
                                    // request's gecko access key and channel are used. Every
                                    // branch returns the same response.
                                    if (fetchResponse.isCacheHit && fetchResponse.resolvedFrom != "cdn_cache") {
                                        if (fetchResponse.resolvedFrom != "gecko" && fetchResponse.originFrom != "gecko"
                                            && fetchResponse.resolvedFrom != "builtin" && fetchResponse.originFrom != "builtin"
                                        ) {
                                            CacheStatsReporter.report(url, "other", "other", fetchedResponse)
                                            return fetchedResponse
                                        }
                                        CacheStatsReporter.report(url, fetchResponse.request.geckoModel.accessKey, fetchResponse.request.geckoModel.channel, fetchedResponse)
                                        return fetchedResponse
                                    }
                                }
                                // Child resources and main documents that were not cache hits
                                // return without cache stats.
                                return fetchedResponse
                            }
                        }
                    }
                }
                // Reached whenever a usable URL and service produced no response.
                TraceLogger.instance.log("shouldInterceptRequest no cache on:$url")
            }
        }
        // Super decides for every request that was not answered above.
        return super.shouldInterceptRequest(webView, request)
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        // Super and the monitor helper run before the listener and context are told the page
        // finished.
        super.onPageFinished(webView, url)
        WebViewMonitorHelper.helper.onPageFinished(webView, url)
        val jsWebView = webView as? JsCallView
        if (jsWebView != null) {
            jsWebView.loadListener?.onLoadFinished(jsWebView)
            // Runs on every finish, not only the first page.
            jsWebView.webViewClientCallbackInvoked = true
            jsWebView.getHybridContext().markPageFinished()
            TraceLogger.instance.log("onPageFinished, url:$url")

            // Exact URL equality. If the first start was for one URL and the finish reports
            // another, the section stays open and needEngineTrace stays true.
            if (url == firstPageUrl && needEngineTrace) {
                TraceUtil.endSection(jsWebView.getHybridContext().containerId, "spark.prepare_engine_load")
                needEngineTrace = false
            }

            // A null container id is stored under an empty key here.
            MetricsStore.putTiming(jsWebView.getHybridContext().containerId ?: "", "prepare_engine_load_end", System.currentTimeMillis())
            WebContainerMonitorReporter.recordTiming(jsWebView.getHybridContext().containerId, "on_page_finished", System.currentTimeMillis())
        }
        (webView as? JsCallView)?.let { jsCallView ->
            ExecutorHolder.executeScript(jsCallView, "javascript:(function () {    window.reactId = '${jsCallView.getHybridContext().containerId}';})();", null, LoadMethod.LoadUrl, JsCallbackImpl())
        }
        if (!mainFrameError && url != null) {
            Uri.parse(url)
        }
        // Reset for any view type, so the next load starts without a recorded error.
        mainFrameError = false
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, rawUrl: String?): Boolean {
        var url = rawUrl
        if (webView is JsCallView) {
            val webParams = webView.webParams
            // With blockUrlLoading true, the URL is nulled if it is already null or no native
            // handler is set. For example, with no native handler, any URL becomes null, the
            // bridge is skipped and super receives null.
            if (webParams != null && webParams.blockUrlLoading == true && (url == null || SparkSettings.getInstance().nativeHandler == null)) {
                url = null
            }
            TraceLogger.instance.log("shouldOverrideUrlLoading, url:$url")
            // Handlers are tried in order: JS bridge, then native handler, then the URL
            // interceptor; the first to return true stops the load.
            if (url != null && webView.jsBridge?.shouldOverrideUrlLoading(url) == true) {
                TraceLogger.instance.log("shouldOverrideUrlLoading, intercept by js bridge")
                return true
            }
            val iNativeHandler = SparkSettings.getInstance().nativeHandler
            if (iNativeHandler?.shouldOverrideUrlLoading(webView, url) == true) {
                return true
            }
            // The URL interceptor is consulted only below SDK 24.
            if (Build.VERSION.SDK_INT < 24) {
                if (webView.urlInterceptor?.interceptUrlLoading() == true) {
                    return true
                }
            }
        }
        // Super receives the possibly nulled URL.
        return super.shouldOverrideUrlLoading(webView, url)
    }

    override fun onPageCommitVisible(webView: WebView?, url: String?) {
        // Super runs first; the JS bridge is told only for a JsCallView with a non-null URL.
        super.onPageCommitVisible(webView, url)
        (webView as? JsCallView)?.let {
            if (url != null) {
                it.jsBridge?.onPageCommitVisible(url)
            }
        }
    }

    override fun getHybridConfig(): BaseExtension<*>? {
        // Returns the hostConfig passed to the constructor, or any value later assigned to that
        // field.
        return hostConfig
    }
}
