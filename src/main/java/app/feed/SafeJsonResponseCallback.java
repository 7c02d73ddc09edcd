/*
 * Reports a JsRequestHandler's string response as a map like HeaderJsonResponseCallback, but it
 * tolerates bad bodies. A null or empty body is replaced with "{}" in the shared holder, and any
 * exception from JSON parsing is swallowed in favour of an empty object. So reportResult is
 * reached with code 1, httpCode, header, the log id under logIdKey and response even when the body
 * is not JSON, and no "_raw" entry is added. Failures of the request itself go to handleError.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class SafeJsonResponseCallback implements ResponseCallback<String> {
    public JsRequestHandler callback;
    public ObjectRef<Object> responseBody;
    public IntRef httpCode;
    public ObjectRef<List<HttpHeader>> headers;
    public ObjectRef<String> logId;
    public String logIdKey;

    public SafeJsonResponseCallback(JsRequestHandler callback, ObjectRef<Object> responseBody,
                             IntRef httpCode, ObjectRef<List<HttpHeader>> headers,
                             ObjectRef<String> logId, String logIdKey) {
        this.callback = callback;
        this.responseBody = responseBody;
        this.httpCode = httpCode;
        this.headers = headers;
        this.logId = logId;
        this.logIdKey = logIdKey;
    }

    @Override
    public void onResponse(ApiCall<String> call, ApiCallResponse<String> response) {
        try {
            // Capture response metadata
            callback.endTime = System.currentTimeMillis();
            callback.cancelTrack();
            responseBody.element = response.body;
            HttpHeaders httpHeaders = response.httpHeaders;
            if (httpHeaders != null) {
                httpCode.element = httpHeaders.statusCode;
                headers.element = httpHeaders.headerList;
            }
            String tempLogId = httpHeaders != null ? JsRequestHandler.findHeaderValue(
                    httpHeaders.headerList, "x-tt-logid") : null;
            logId.element = tempLogId;

            // Reset body if empty
            String bodyObj = (String) responseBody.element;
            // The substitution is written back to the holder, so the creator later sees "{}"
            // rather than null or an empty string. A body of one space has length 1 and is kept.
            Object responseBodyVal = (bodyObj == null || bodyObj.length() == 0)
                    ? "{}" : responseBody.element;
            responseBody.element = responseBodyVal;

            // Safe JSON parse
            JSONObject jSONObjectResponse;
            // Example: a body of "[1,2]" is not an object, so the constructor throws. The response
            // then becomes an empty map, and the holder still holds "[1,2]".
            try {
                jSONObjectResponse = new JSONObject(
                        ((String) responseBodyVal) != null ? (String) responseBodyVal : "{}");
            } catch (Exception e) {
                jSONObjectResponse = new JSONObject("{}");
            }

            // The outer catch still covers anything thrown after parsing, such as from the header
            // conversion or reportResult, and rethrows it unchecked.
            JsRequestHandler handler = callback;
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("code", 1);
            result.put("httpCode", httpCode.element);

            // Convert headers list to map
            List<HttpHeader> headerList = headers.element;
            ArrayList<Pair<String, String>> entries = new ArrayList<>(CollectionSizeHintUtils.sizeOrDefault(headerList, 10));
            if (headerList != null) {
                for (HttpHeader header : headerList) {
                    entries.add(new Pair<>(header.name, header.value));
                }
            }
            result.put("header", CollectionUtils.toMapLowerCase(entries));

            // Convert JSONObject to plain map
            Map<String, Object> responseMap = new LinkedHashMap<>();
            Iterator<String> keys = jSONObjectResponse.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                responseMap.put(key, jSONObjectResponse.get(key));
            }
            // If logIdKey equals "response", the next put overwrites the log id; if it equals
            // "code", "httpCode" or "header", the log id replaces that entry.
            result.put(logIdKey, logId.element);
            result.put("response", responseMap);
            handler.reportResult(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onFailure(ApiCall<String> call, Throwable error) {
        callback.handleError(error);
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
