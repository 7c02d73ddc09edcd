/*
 * Runs one bridge POST request as a Callable. It posts to request.logId with headers from
 * request.headers and picks the body encoding from dataType, base64Data and the referrer. After
 * the call it fills the shared holders with body, status and headers, and lets buildResponse
 * assemble the result that dispatchResponse sends. Any throwable goes to handleError.
 */
package app.feed

import android.util.Base64
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import kotlin.text.Charsets
import org.json.JSONObject

class SimpleRequestTask<V>(
    @JvmField var request: XBridgeRequestTask,
    @JvmField var typeHolder: AnimatorRef<String?>,
    @JvmField var responseHolder: AnimatorRef<ApiCallResponse<String>?>,
    @JvmField var tag: String,
    @JvmField var bodyHolder: AnimatorRef<String?>,
    @JvmField var statusHolder: IntRef2,
    @JvmField var headersHolder: AnimatorRef<List<HttpHeader>?>
) : Callable<Any> {

    override fun call(): Any {
        try {
            // request.headers is created if missing and then gets a Content-Type entry appended.
            // Running call twice on the same request appends a second one.
            request.headers = request.headers ?: ArrayList()
            // The referrer is the content type. With none, the header says form-urlencoded, which
            // also makes the prebuilt-form branch reachable.
            val contentType = request.referrer ?: "application/x-www-form-urlencoded"
            AgeGateUtils.asMutableList<HttpHeader>(request.headers!!)
                .add(HttpHeader("Content-Type", contentType))

            val bodyJson = if (request.bodyParams != null) {
                JsonConversions.toJson(request.bodyParams)
            } else {
                JSONObject()
            }

            request.startTime = System.currentTimeMillis()

            // The first matching branch wins, in this order: pb with rawBytes, base64 with
            // base64Data, a prebuilt form body, the referrer-based branches, then plain form
            // fields.
            if ("pb" == request.dataType && request.rawBytes != null) {
                typeHolder.element = "pb"
                val body = ByteArrayBody(request.referrer, request.rawBytes, *arrayOfNulls(0))
                val call = request.networkApi.doPost(request.logId, body, request.headers)
                request.attachTrackId(call)
                responseHolder.element = call.execute()
            } else if ("base64" == request.dataType && request.base64Data != null) {
                typeHolder.element = "base64"
                // Flag 0 is the default Base64 alphabet. Input that does not decode throws into
                // handleError.
                var bytes = Base64.decode(request.base64Data, 0)
                if (bytes == null) {
                    bytes = Base64.decode("", 0)
                }
                val body = ByteArrayBody(request.referrer, bytes, *arrayOfNulls(0))
                val call = request.networkApi.doPost(request.logId, body, request.headers)
                request.attachTrackId(call)
                responseHolder.element = call.execute()
            } else if ("" == request.dataType &&
                "application/x-www-form-urlencoded" == contentType &&
                request.base64Data != null
            ) {
                // A prebuilt form body is sent as is
                val bytes = request.base64Data!!.toByteArray(Charsets.UTF_8)
                val body = ByteArrayBody(request.referrer, bytes, *arrayOfNulls(0))
                val call = request.networkApi.doPost(request.logId, body, request.headers)
                request.attachTrackId(call)
                responseHolder.element = call.execute()
            } else if (request.referrer != null) {
                val result: ApiCallResponse<String>?
                if ("application/graphql" == request.referrer) {
                    typeHolder.element = "graphql"
                    // GraphQL sends request.requestBody as UTF-8 bytes, or an empty body when it
                    // is missing.
                    val raw = request.requestBody ?: ""
                    val bytes = raw.toByteArray(Charset.forName("UTF-8"))
                    val body = ByteArrayBody(request.referrer, bytes, *arrayOfNulls(0))
                    val call = request.networkApi.doPost(request.logId, body, request.headers)
                    request.attachTrackId(call)
                    result = call.execute()
                } else {
                    typeHolder.element = "NetworkApi"
                    val call = PostRequestSender.INSTANCE
                        .postRequest(request.logId, bodyJson, request.referrer, request.headers)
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
                    // Example: {"n":1.5,"s":"","o":[]} gives n="1.5" and s="". Arrays, objects and
                    // JSONObject.NULL become "" and are skipped.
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
                val call = request.networkApi.doPost(request.logId, 0, params)
                request.attachTrackId(call)
                responseHolder.element = call.execute()
            }

            RequestTypeReporter.report(typeHolder.element, tag)
            request.endTime = System.currentTimeMillis()
            request.trackRequest()

            bodyHolder.element = (responseHolder.element)?.body
            // With no header object, status and headers keep whatever the holders held before.
            // buildResponse then receives those values along with a null header.
            val httpHeaders = responseHolder.element?.header
            if (httpHeaders != null) {
                statusHolder.element = httpHeaders.httpCode
                headersHolder.element = httpHeaders.rawResponse
            }

            // The result is built from the holder values, so the caller's holders and the
            // dispatched result agree.
            val result = request.buildResponse(
                statusHolder.element,
                headersHolder.element,
                bodyHolder.element,
                httpHeaders
            )
            request.dispatchResponse(result)
        } catch (e: Throwable) {
            request.handleError(e)
        }
        return Unit
    }
}
