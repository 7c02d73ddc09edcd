/*
 * Runs one bridge POST request as a Callable and reports the result back through the request
 * handler. call adds a Content-Type header, chooses how to encode the body from bridgeName and
 * referrer, and executes the call. It then fills the shared holders with the request kind,
 * response, body, log id, status and headers, and builds the result map for dispatchResponse. Any
 * throwable from these steps is passed to handleError, and call returns Unit.
 */
package app.feed

import android.util.Base64
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import org.json.JSONObject

/**
 * The holders are shared with the caller, which can read the values call stores in their element
 * fields. logIdKey names the result entry for the log id.
 */
class NetworkRequestTask<V>(
    @JvmField var request: JsRequestHandler,
    @JvmField var typeHolder: AnimatorRef<String?>,
    @JvmField var responseHolder: AnimatorRef<ApiCallResponse<String>?>,
    @JvmField var tag: String,
    @JvmField var bodyHolder: AnimatorRef<String?>,
    @JvmField var logIdHolder: AnimatorRef<String?>,
    @JvmField var statusHolder: IntRef2,
    @JvmField var headersHolder: AnimatorRef<List<HttpHeader>?>,
    @JvmField var logIdKey: String
) : Callable<Any> {

    override fun call(): Any {
        try {
            request.responseHeaders = request.responseHeaders ?: ArrayList()
            // request.referrer serves as the content type. Without it the header says
            // form-urlencoded and the body is later sent as form fields.
            val contentType = request.referrer ?: "application/x-www-form-urlencoded"
            AgeGateUtils.asMutableList(request.responseHeaders!!)
                .add(HttpHeader("Content-Type", contentType))

            // The JSON body comes from request.headers. Only the NetworkApi and form-field
            // branches use it.
            val bodyJson = if (request.headers != null) {
                JsonConversions.toJson(request.headers)
            } else {
                JSONObject()
            }

            request.startTime = System.currentTimeMillis()

            // Branch order matters: pb with a body and base64 with a tag win over the content-type
            // branches. Each branch records its kind in typeHolder for the report.
            if ("pb" == request.bridgeName && request.body != null) {
                typeHolder.element = "pb"
                val body = ByteArrayBody(request.referrer, request.body, *arrayOfNulls(0))
                val call = request.networkApi.doPost(request.path, body, request.responseHeaders)
                request.attachTrackId(call)
                responseHolder.element = call.execute()
            } else if ("base64" == request.bridgeName && request.tag != null) {
                typeHolder.element = "base64"
                var bytes = Base64.decode(request.tag, 0)
                if (bytes == null) {
                    bytes = Base64.decode("", 0)
                }
                val body = ByteArrayBody(request.referrer, bytes, *arrayOfNulls(0))
                val call = request.networkApi.doPost(request.path, body, request.responseHeaders)
                request.attachTrackId(call)
                responseHolder.element = call.execute()
            } else if (request.referrer != null) {
                val result: ApiCallResponse<String>?
                if ("application/graphql" == request.referrer) {
                    typeHolder.element = "graphql"
                    // For GraphQL, the text in request.callbackId is sent as UTF-8 bytes, or as an
                    // empty body when it is missing.
                    val raw = request.callbackId ?: ""
                    val bytes = raw.toByteArray(Charset.forName("UTF-8"))
                    val body = ByteArrayBody(request.referrer, bytes, *arrayOfNulls(0))
                    val call = request.networkApi.doPost(request.path, body, request.responseHeaders)
                    request.attachTrackId(call)
                    result = call.execute()
                } else {
                    typeHolder.element = "NetworkApi"
                    val call = PostRequestSender.INSTANCE
                        .postRequest(request.path, bodyJson, request.referrer, request.responseHeaders)
                    request.attachTrackId(call)
                    result = call.execute()
                }
                responseHolder.element = result
            } else {
                typeHolder.element = "none"
                // Without a content type the JSON body is sent as plain form fields
                val params = LinkedHashMap<String, Any?>()
                val keys = bodyJson.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = bodyJson.get(key)
                    // Example: {"a":"","b":3,"c":true,"d":{}} yields a="", b="3" and c="true".
                    // Nested objects, arrays and JSONObject.NULL map to "" and are dropped, while
                    // empty strings are kept.
                    val strValue: String = when (value) {
                        is String -> bodyJson.getString(key)
                        is Int -> bodyJson.getInt(key).toString()
                        is Long -> bodyJson.getLong(key).toString()
                        is Double -> bodyJson.getDouble(key).toString()
                        is Boolean -> bodyJson.getBoolean(key).toString()
                        else -> ""
                    }
                    if (value is String || strValue.isNotEmpty()) {
                        params[key] = strValue
                    }
                }
                val call = request.networkApi.doPost(request.path, 0, params)
                request.attachTrackId(call)
                responseHolder.element = call.execute()
            }

            RequestTypeReporter.report(typeHolder.element, tag)
            request.endTime = System.currentTimeMillis()
            request.cancelTrack()

            bodyHolder.element = (responseHolder.element)?.body

            // A response with a header is required here. If either is null this throws, and the
            // request ends in handleError before anything is dispatched.
            logIdHolder.element = JsRequestHandler.findHeaderValue(
                responseHolder.element!!.header!!.rawResponse,
                "x-tt-logid"
            )

            val httpHeaders = responseHolder.element?.header
            if (httpHeaders != null) {
                statusHolder.element = httpHeaders.httpCode
                headersHolder.element = httpHeaders.rawResponse
            }

            // Protobuf bodies are not parsed, so response stays empty. A null body gives an empty
            // object, and any other body that is not valid JSON throws into handleError.
            val isProtobuf = "application/x-protobuf" == request.referrer
            val jsonBody = if (isProtobuf) {
                JSONObject("{}")
            } else {
                JSONObject(bodyHolder.element ?: "{}")
            }

            val resultMap = LinkedHashMap<String, Any?>()
            resultMap["code"] = 1
            resultMap["httpCode"] = statusHolder.element
            // headersHolder must hold a list here, and each header becomes a name-to-value entry.
            resultMap["header"] = MapUtils.toMap(
                headersHolder.element!!.map { Pair(it.name, it.value) }
            )

            val responseMap = LinkedHashMap<String, Any?>()
            val bodyKeys = jsonBody.keys()
            while (bodyKeys.hasNext()) {
                val bk = bodyKeys.next()
                responseMap[bk] = jsonBody.get(bk)
            }
            resultMap[logIdKey] = logIdHolder.element
            resultMap["response"] = responseMap

            // Raw bytes are added only for the pb and base64 routes, and only when a body string
            // arrived. pb returns them under byteResponse, and base64 re-encodes them under _raw.
            if (bodyHolder.element != null) {
                if ("pb" == request.bridgeName && request.body != null) {
                    val rb = httpHeaders?.body as? ByteArrayBody
                    rb?.bytes?.let { resultMap["byteResponse"] = it }
                } else if ("base64" == request.bridgeName && request.tag != null) {
                    val rb = httpHeaders?.body as? ByteArrayBody
                    resultMap["_raw"] =
                        Base64.encodeToString(rb?.bytes, 0)
                }
            }

            request.dispatchResponse(resultMap)
        } catch (e: Throwable) {
            request.handleError(e)
        }
        return Unit
    }
}
