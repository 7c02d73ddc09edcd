/*
 * Reports a JsRequestHandler's string response as a map, following the same steps as
 * HeaderJsonResponseCallback; the only difference is that the header list's capacity hint comes
 * from CollectionUtils.sizeOrDefault. Response metadata is first copied into the shared holders,
 * then the body is parsed as a JSON object. reportResult then gets code, httpCode, header, the log
 * id under logIdKey, response and, when the body is non-null, _raw. A request failure skips all of
 * this and calls handleError.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class RawHeaderJsonResponseCallback implements ResponseCallback<String> {
    public JsRequestHandler callback;
    public ObjectRef<Object> responseBody;
    public IntRef httpCode;
    public ObjectRef<List<HttpHeader>> headers;
    public ObjectRef<String> logId;
    public String logIdKey;

    public RawHeaderJsonResponseCallback(JsRequestHandler callback, ObjectRef<Object> responseBody,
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
            // Without an HttpHeaders object the log id becomes null, and that null is still
            // written under logIdKey below.
            String tempLogId = httpHeaders != null ? JsRequestHandler.findHeaderValue(
                    httpHeaders.headerList, "x-tt-logid") : null;
            logId.element = tempLogId;

            // Parse JSON and return response
            JSONObject jSONObjectResponse = new JSONObject(
                    (String) responseBody.element != null ? (String) responseBody.element : "{}");
            JsRequestHandler handler = callback;
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("code", 1);
            result.put("httpCode", httpCode.element);

            // Convert headers list to map
            List<HttpHeader> headerList = headers.element;
            // The size hint only sets the list's starting capacity; the loop alone decides its
            // contents, and a null header list leaves it empty.
            ArrayList<Pair<String, String>> entries = new ArrayList<>(CollectionUtils.sizeOrDefault(headerList, 10));
            if (headerList != null) {
                for (HttpHeader header : headerList) {
                    entries.add(new Pair<>(header.name, header.value));
                }
            }
            result.put("header", CollectionUtils.toMapLowerCase(entries));

            // Convert JSONObject to plain map
            Map<String, Object> responseMap = new LinkedHashMap<>();
            // Only top-level keys are copied. Nested objects and arrays stay as JSONObject and
            // JSONArray values, and JSON null arrives as JSONObject.NULL.
            Iterator<String> keys = jSONObjectResponse.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                responseMap.put(key, jSONObjectResponse.get(key));
            }
            result.put(logIdKey, logId.element);
            result.put("response", responseMap);
            // A null body was parsed as "{}", so in that case the result carries an empty response
            // map and no "_raw" entry.
            Object rawBody = responseBody.element;
            if (rawBody != null) {
                result.put("_raw", rawBody);
            }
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
        // T is inferred as RuntimeException at the call site, so the cast is never checked at
        // runtime and the original Throwable is thrown as is.
        throw (T) thrown;
    }
}
