package app.feed

import com.ss.android.ugc.aweme.bullet.xbridge.network.XRequestNetworkApi
import java.io.IOException
import java.net.SocketTimeoutException
import org.json.JSONObject

/**
 * State and response handling for a single JS xbridge network request.
 *
 * For the response body, [dataType] selects:
 *   - `"pb"`     → dispatch raw bytes (not base64-encoded)
 *   - `"base64"` → base64-encode the body bytes
 */
class XBridgeRequestTask(
    val bridge: RequestParams,
    /** Scope handed to every built [JsEvent]. */
    val scope: BridgeRuntime,
    /** Receives the finished responses. */
    val callback: BridgeRequestResponseListener,
) {

    /** Start timestamp in milliseconds. */
    var startTime: Long = 0
    /** Completion timestamp in milliseconds. */
    @JvmField
    var endTime: Long = 0
    var logId: String? = null
    var url: String? = null
    var params: MapReader? = null
    var bodyParams: MapReader? = null
    var method: String? = null
    /** Must be set for `"base64"` responses to be encoded. */
    var base64Data: String? = null
    /** Must be set for `"pb"` responses to carry raw bytes. */
    var rawBytes: ByteArray? = null
    var headers: List<HttpHeader>? = null
    var contentType: String? = null
    /** Expected response data type. */
    var dataType: String? = null
    /** Extra bridge parameters; may carry `requestTrackId`. */
    var extras: MapReader? = null
    /** Source of default query parameters. */
    var headerProvider: JsHeaderProvider? = null
    /** Content type of the request, from its Content-Type header; null when none was given. */
    var responseType: String? = null
    /** The same content type, under the name SimpleRequestTask reads. */
    var referrer: String?
        get() = responseType
        set(value) {
            responseType = value
        }
    /** Text body of a graphql request. */
    var requestBody: String? = null

    /** Network transport used to execute the request. */
    val networkApi: XRequestNetworkApi

    init {
        System.currentTimeMillis()
        networkApi = NetworkApiFactory.createNetworkApi()
    }

    /**
     * Removes the tracked entry for the request id in [extras].
     */
    fun trackRequest(): XBridgeRequestTask {
        // Yields null when extras is absent and "" when requestTrackId is missing; both skip the
        // registry call.
        val trackId = if (extras != null) ParamUtils.getString(extras!!, "requestTrackId", "") else null
        if (!trackId.isNullOrEmpty()) {
            PendingRequestRegistry.removeRequest(trackId)
        }
        return this
    }

    /**
     * Registers [wrapper] against the request id so it can be
     * cancelled if the bridge is torn down before the response
     * lands.
     */
    fun attachTrackId(wrapper: ApiCall<String>): ApiCall<String> {
        // Same id lookup as trackRequest; with no non-empty id the wrapper is returned
        // unregistered and cannot be cancelled through the registry.
        val trackId = if (extras != null) ParamUtils.getString(extras!!, "requestTrackId", "") else null
        if (!trackId.isNullOrEmpty()) {
            PendingRequestRegistry.register(trackId, wrapper)
        }
        return wrapper
    }

    /**
     * Appends [params] as a query string onto [baseUrl]. Typed
     * values (int / long / boolean / number) are rendered directly.
     */
    fun buildQuery(baseUrl: String, params: MapReader?): String {
        val urlBuilder = QueryParamUrlBuilder(baseUrl)
        if (params != null) {
            val keys = params.keys()
            while (keys.hasNext()) {
                val key = keys.nextKey()
                when (params.getType(key)) {
                    ValueType.Int -> {
                        val intValue = ParamUtils.getInt(params, key, 0)
                        urlBuilder.addParam(key, intValue)
                    }
                    ValueType.Boolean -> {
                        urlBuilder.addParam(key, ParamUtils.getBoolean(params, key, false).toString())
                    }
                    ValueType.Long -> {
                        urlBuilder.addParam(key, params.getValue(key).long)
                    }
                    ValueType.Number -> {
                        val number = params.getValue(key)
                        // A read that throws falls back to 0 or 0.0, so a failed int read still
                        // yields a match when the double is also 0.
                        val intValue = runCatching { number.int }.getOrNull() ?: 0
                        val doubleValue = runCatching { number.number }.getOrNull() ?: 0.0
                        // Whole values that fit an int are written as ints (3.0 gives "3"). Larger
                        // whole values go through toLong (4000000000.0 gives "4000000000").
                        // Anything fractional keeps the double text (2.5 gives "2.5").
                        if (intValue.toDouble().compareTo(doubleValue) == 0) {
                            urlBuilder.addParam(key, intValue)
                        } else if (doubleValue.toLong().toDouble().compareTo(doubleValue) == 0) {
                            urlBuilder.addParam(key, doubleValue.toLong())
                        } else {
                            urlBuilder.params.add(QueryParam(key, doubleValue.toString()))
                        }
                    }
                    else -> {
                        urlBuilder.addParam(key, ParamUtils.getString(params, key, ""))
                    }
                }
            }
        }
        // Merge default query params from headerProvider
        val headerSource = headerProvider
        if (headerSource != null) {
            var headerMap = headerSource.headers
            // An empty map is treated like no map, so nothing is merged.
            if (headerMap != null && headerMap.isEmpty()) headerMap = null
            if (headerMap != null) {
                for ((key, value) in headerMap) {
                    // Only entries whose key and value are both non-empty are appended. Provider
                    // entries are added after the bridge params and do not replace them.
                    if (key?.length ?: 0 > 0 && (value?.length ?: 0) > 0) {
                        urlBuilder.addParam(key, value)
                    }
                }
            }
        }
        // Inject request_tag_from if missing
        val queryParams = urlBuilder.params
        var tagExists = false
        // The tag check covers both bridge params and provider entries and ignores case. "h5" is
        // added only when neither source supplied request_tag_from.
        if (queryParams != null && queryParams.isNotEmpty()) {
            for (qp in queryParams) {
                if ("request_tag_from".equals(qp.name, ignoreCase = true)) {
                    tagExists = true
                    break
                }
            }
        }
        if (!tagExists) {
            urlBuilder.addParam("request_tag_from", "h5")
        }
        return urlBuilder.build()
    }

    /** The same as buildResponse, for a header list that may be null: null counts as no headers. */
    @JvmName("buildResponseOrNoHeaders")
    fun buildResponse(statusCode: Int, headers2: List<HttpHeader>?, body: String?, bodyObj: HttpHeaders?): JsEvent {
        return buildResponse(statusCode, headers2 ?: emptyList(), body, bodyObj)
    }

    /** Builds a successful bridge response. */
    fun buildResponse(statusCode: Int, headers2: List<HttpHeader>, body: String?, bodyObj: HttpHeaders?): JsEvent {
        val r = JsEvent(scope)
        r.code = 1
        r.statusCode = statusCode

        // Map headers, renaming server-timing entries that carry cdn-cache
        val headerMap = headers2.map { h ->
            val name = h.name
            val value = h.value
            // Only the exact lower-case "server-timing" name carrying "cdn-cache" is renamed.
            // toMap keeps the last value when two headers share a name.
            if (name == "server-timing" && value.contains("cdn-cache")) {
                Pair("server-timing-cdn", value)
            } else {
                Pair(name, value)
            }
        }.toMap()
        r.headers = headerMap

        r.body = body

        // Attach the request body bytes for "pb" / "base64" responses
        if ("pb" == dataType && rawBytes != null) {
            val rb = bodyObj?.body as? BytePayload
            if (rb?.bytes != null) {
                // If the body is not a BytePayload or has no bytes, rawBytes stays unset and only
                // the string body is returned.
                r.rawBytes = rb.bytes
            }
        } else if ("base64" == dataType && base64Data != null) {
            val rb = bodyObj?.body as? BytePayload
            val b64 = rb?.bytes
            // DEFAULT flags make Android's Base64 wrap output with line breaks.
            if (b64 != null) r.base64Data = android.util.Base64.encodeToString(b64, android.util.Base64.DEFAULT)
        }
        return r
    }

    /** Builds a failure bridge response with [error] + [statusCode]. */
    private fun buildErrorResponse(error: Int, statusCode: Int, message: String?, extra: String?): JsEvent {
        val r = JsEvent(scope)
        r.code = error
        r.statusCode = statusCode
        // If building the JSON throws, the event is still returned with code and statusCode but
        // without data.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("errCode", statusCode)
            jsonObject.put("message", message)
            jsonObject.put("prompts", extra)
            // success marks that data was filled; the failure itself is carried by code and
            // statusCode.
            r.success = true
            r.data = jsonObject
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return r
    }

    /**
     * Stamps the start and end times on [response] and delivers it
     * to the caller via [callback].
     */
    fun dispatchResponse(response: JsEvent) {
        System.currentTimeMillis()
        response.timing.startTime = startTime
        response.timing.endTime = endTime
        callback.onEvent(response)
    }

    /** Maps [e] to an error response and delivers it. */
    fun handleError(e: Throwable) {
        // endTime is stamped before any branch so dispatchResponse reports the failure time.
        endTime = System.currentTimeMillis()
        when (e) {
            is HttpStatusException -> {
                endTime = System.currentTimeMillis()
                val msg = if (e.message.isNullOrEmpty()) "msg empty statusCode = ${e.statusCode}" else e.message
                dispatchResponse(buildErrorResponse(0, e.statusCode, msg, ""))
            }
            is ConnectionException -> {
                dispatchResponse(buildErrorResponse(-1001, -408, e.message, ""))
            }
            is SocketTimeoutException -> {
                dispatchResponse(buildErrorResponse(-1002, -408, e.message, ""))
            }
            is NetworkException -> {
                val msg = if (e.message.isNullOrEmpty()) "msg empty statusCode = ${e.statusCode}" else e.message
                dispatchResponse(buildErrorResponse(0, e.statusCode, msg, ""))
            }
            is IOException -> {
                when {
                    // Cancellation is recognised by a case-sensitive "Canceled" in the message, or
                    // by CallCanceledException with code -7. Both map to error -7, statusCode -1.
                    e.message?.contains("Canceled") == true -> {
                        dispatchResponse(buildErrorResponse(-7, -1, e.message, ""))
                    }
                    e is CallCanceledException && e.code == -7 -> {
                        dispatchResponse(buildErrorResponse(-7, -1, e.message, ""))
                    }
                    else -> dispatchResponse(buildErrorResponse(0, -408, e.message, ""))
                }
            }
            is Exception -> {
                dispatchResponse(buildErrorResponse(0, -408, e.message, ""))
            }
            else -> {
                // Throwables that are not Exceptions are only reported; the callback never
                // receives a response for them.
                RequestMonitorReporter.reportNullRequest(logId)
            }
        }
    }

    companion object {
        /**
         * When [FeatureGate] is enabled, wraps [callback] in a
         * [StringCallbackRelayCopy].
         */
        fun wrapWithTrace(callback: ResponseCallback<String>): ResponseCallback<String> {
            return if (FeatureGate.isEnabled()) StringCallbackRelayCopy(callback) else callback
        }
    }
}
