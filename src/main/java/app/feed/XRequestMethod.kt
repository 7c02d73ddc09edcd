package app.feed

import android.net.Uri
import android.os.SystemClock
import org.json.JSONObject
import app.feed.ConstantsHolder.DEFAULTS

open class XRequestMethod : BaseBridgeMethod2() {

    @JvmField
    val methodName: String = "x.request"

    final override fun handle(
        params: MapReader,
        callback: MapListener,
        bridge: BridgeRuntime
    ) {
        val requestParams = RequestParamParser.parse(params)

        if (requestParams == null) {
            sendResponse(callback, -3, "", mutableMapOf())
            return
        }

        val jsCallback = CallbackAdapter(callback)
        doRequest(requestParams, jsCallback, bridge)
    }

    open fun doRequest(
        params: RequestParams,
        jsbCallback: Chain,
        bridge: BridgeRuntime
    ) {
        val startTime = System.currentTimeMillis()

        // Wrap the callback unless it already records timings
        val baseCallback = if (jsbCallback is LynxJSBTTNetCallbackTimingService) {
            jsbCallback
        } else {
            val useShareItemTracker = params.extra?.let { ExtraParams ->
                val action = ParamUtils.getString(ExtraParams, "action", "")
                action == "appendShareItem"
            } ?: false

            if (useShareItemTracker) {
                TrackedJsbCallback(jsbCallback, ShareItemTracker(params))
            } else {
                PrefetchTaggingLynxCallback(jsbCallback)
            }
        }

        if (baseCallback !is LynxJSBTTNetCallbackTimingService && baseCallback is PrefetchTaggingLynxCallback) {
            val wrapper = baseCallback

            // Key under which a prefetched request for this URL was stored
            val key = runCatching { Uri.parse(params.url)?.let { TextChecker.check(it) } }.getOrNull()
                ?: params.url

            val sessionEntry = TimingStore.sessions.remove(key)

            if (sessionEntry != null && sessionEntry.available) {
                wrapper.tagPrefetch = true
                val prefetchParams = sessionEntry.session.params
                val newParams = params.params?.toMap() ?: emptyMap()

                if (prefetchParams == newParams) {
                    // Same parameters: the prefetched response is handed to this callback
                    wrapper.prefetched = true

                    val startTimeEntry = TimingStore.startTimes[key]
                    if (startTimeEntry != null) {
                        startTimeEntry.toLong()
                        SystemClock.elapsedRealtime()
                    }

                    sessionEntry.delegate = baseCallback
                    sessionEntry.jsbStartTime = System.currentTimeMillis()

                    val pending = sessionEntry.pendingSuccess
                    if (pending != null) {
                        val invokeResult = pending.invoke()
                        if (invokeResult != null) {
                            sessionEntry.pendingSuccess = null
                            sessionEntry.delegate = null
                        }
                    }

                    val requestTrackId = params.extra?.let { ExtraParams ->
                        ParamUtils.getString(ExtraParams, "requestTrackId", "")
                    }

                    if (!requestTrackId.isNullOrEmpty()) {
                        PendingRequestRegistry.linkAlias(requestTrackId, sessionEntry.session.requestId)
                    }

                    return
                } else {
                    PendingRequestRegistry.cancelRequest(sessionEntry.session.requestId)
                    wrapper.prefetchParams = prefetchParams
                    wrapper.actualParams = newParams
                }
            }
        }

        // Normal request path
        try {
            val requestTask = XBridgeRequestTask(params, bridge, TimingCallbackWrapper(params, startTime, baseCallback))

            System.currentTimeMillis()

            val bridgeParams = requestTask.bridge

            requestTask.logId = bridgeParams.url
            requestTask.contentType = bridgeParams.method ?: "GET"
            requestTask.params = bridgeParams.params
            requestTask.dataType = bridgeParams.bodyType
            requestTask.extras = bridgeParams.extra

            // Pick the body representation from its value type and the declared data type
            val body = bridgeParams.body as? ParamValue
            when {
                body?.type == ValueType.Map -> {
                    requestTask.bodyParams = body?.map
                }
                requestTask.dataType?.equals("base64", ignoreCase = false) == true
                    && body?.type == ValueType.String -> {
                    requestTask.base64Data = body?.string
                }
                "pb" == requestTask.dataType && body?.type == ValueType.ByteArray -> {
                    requestTask.rawBytes = body?.bytes
                }
                body?.type == ValueType.String -> {
                    requestTask.base64Data = body?.string
                }
            }

            val headerMap = bridgeParams.header
            if (headerMap != null) {
                requestTask.headers = ArrayList()
                val iterator = headerMap.keys()
                while (iterator.hasNext()) {
                    val key = iterator.nextKey()
                    val paramValue = headerMap.getValue(key)
                    val valueStr: String = when (paramValue.type) {
                        ValueType.String -> paramValue.string!!
                        ValueType.Int -> paramValue.int.toString()
                        ValueType.Boolean -> paramValue.boolean.toString()
                        ValueType.Number -> paramValue.number.toString()
                        else -> ""
                    }
                    if (valueStr.isNotEmpty()) {
                        requestTask.headers?.let { AgeGateUtils.asMutableList<HttpHeader>(it).add(HttpHeader(key, valueStr)) }
                        if ("content-type".equals(key, ignoreCase = true)) {
                            requestTask.responseType = valueStr
                        }
                    }
                }
            }

            if (requestTask.responseType == "application/graphql") {
                requestTask.requestBody = if (body?.type == ValueType.String) body?.string else ""
            }

            val headerProvider = RequestFactory.createRequestFactory()
            requestTask.headerProvider = headerProvider

            val method = requestTask.contentType?.lowercase() ?: return

            when (method) {
                "get" -> {
                    requestTask.logId = requestTask.buildQuery(requestTask.logId!!, requestTask.params)
                    val responseType = ObjectRef4<Any>().also { it.element = "" }
                    val errorCode = IntRef2().also { it.element = 200 }
                    val requestHeaders = ObjectRef4<List<HttpHeader>>().also {
                        it.element = requestTask.headers ?: ArrayList()
                    }

                    try {
                        requestTask.startTime = System.currentTimeMillis()
                        val apiCall = requestTask.networkApi.doGet(requestTask.logId, null, requestHeaders.element)
                        requestTask.attachTrackId(apiCall)
                        val traceCallback = XBridgeRequestTask.wrapWithTrace(
                            ProcessResponseEmptyCheckCallback(requestTask, responseType, errorCode, requestHeaders)
                        )
                        apiCall.enqueue(traceCallback)
                    } catch (e: Exception) {
                        requestTask.endTime = System.currentTimeMillis()
                        requestTask.handleError(e)
                    }
                    return
                }

                "post" -> {
                    val originalUrl = requestTask.logId!!
                    val responseType = AnimatorRef<String?>().also { it.element = "" }
                    requestTask.logId = requestTask.buildQuery(requestTask.logId!!, requestTask.params)
                    val responseBody = AnimatorRef<String?>().also { it.element = "" }
                    val responseData = AnimatorRef<ApiCallResponse<String>?>()
                    val errorCode = IntRef2().also { it.element = 200 }
                    val requestHeaders = AnimatorRef<List<HttpHeader>?>().also {
                        it.element = emptyList()
                    }
                    val execRunnable = SimpleRequestTask<Any>(requestTask, responseType, responseData, originalUrl, responseBody, errorCode, requestHeaders)
                    TaskExecutor.execute(execRunnable, ThreadPools.executor(), null)
                    return
                }

                "put" -> {
                    requestTask.logId = requestTask.buildQuery(requestTask.logId!!, requestTask.params)
                    val responseType = ObjectRef4<Any>().also { it.element = "" }
                    val errorCode = IntRef2().also { it.element = 200 }
                    val headers = ObjectRef4<List<HttpHeader>>().also { it.element = emptyList() }
                    try {
                        if (requestTask.headers == null) {
                            requestTask.headers = ArrayList()
                        }
                        val cType = requestTask.responseType
                        if (cType != null) {
                            AgeGateUtils.asMutableList<HttpHeader>(requestTask.headers!!).add(HttpHeader("Content-Type", cType))
                        } else {
                            AgeGateUtils.asMutableList<HttpHeader>(requestTask.headers!!).add(HttpHeader("Content-Type", "application/x-www-form-urlencoded"))
                        }
                        val reqBody = requestTask.bodyParams
                        val jsonStr = if (reqBody != null) JsonConversions.toJsonObject(reqBody) else JSONObject()
                        val bytes = jsonStr.toString().toByteArray(charset("UTF-8"))
                        val postBody = ByteArrayBody(requestTask.responseType, bytes)
                        requestTask.startTime = System.currentTimeMillis()
                        val apiCall = requestTask.networkApi.putBody(requestTask.logId, postBody, requestTask.headers)
                        requestTask.attachTrackId(apiCall)
                        val traceCallback = XBridgeRequestTask.wrapWithTrace(
                            ProcessResponseCallbackAlt(requestTask, responseType, errorCode, headers)
                        )
                        apiCall.enqueue(traceCallback)
                        return
                    } catch (e: Exception) {
                        requestTask.endTime = System.currentTimeMillis()
                        requestTask.handleError(e)
                    }
                }

                "delete" -> {
                    requestTask.logId = requestTask.buildQuery(requestTask.logId!!, requestTask.params)
                    val responseType = ObjectRef4<Any>().also { it.element = "" }
                    val errorCode = IntRef2().also { it.element = 200 }
                    val headers = ObjectRef4<List<HttpHeader>>().also {
                        it.element = requestTask.headers ?: ArrayList()
                    }
                    try {
                        // A failing config lookup counts as disabled
                        val excConfigEnabled = try {
                            DEFAULTS.isEnabled()
                        } catch (e: java.lang.Exception) {
                            false
                        }
                        if (excConfigEnabled) {
                            requestTask.startTime = System.currentTimeMillis()
                            val apiCall = requestTask.networkApi.doDelete(requestTask.logId, headers.element)
                            requestTask.attachTrackId(apiCall)
                            val traceCallback = XBridgeRequestTask.wrapWithTrace(
                                ProcessResponseCallback(requestTask, responseType, errorCode, headers)
                            )
                            apiCall.enqueue(traceCallback)
                            return
                        } else {
                            requestTask.startTime = System.currentTimeMillis()
                            throw FollowException()
                        }
                    } catch (e: Exception) {
                        requestTask.endTime = System.currentTimeMillis()
                        requestTask.handleError(e)
                    }
                }

                else -> return
            }
        } catch (e: Exception) {
            jsbCallback.onFailure(0, "exception: " + e.message, null)
        }
    }

    override fun getName(): String {
        return methodName
    }

    final override fun getThreadType(): ThreadType {
        return ThreadType.IO
    }

    final override fun getId(): Int {
        return AccessLevelId.PRIVATE
    }
}
