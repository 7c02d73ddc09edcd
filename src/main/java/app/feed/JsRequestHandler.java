/*
 * Turns one bridged network request into a result map for a JsResultCallback. Callers fill the
 * public fields, including name, path, params, headers, trackParams, startTime and endTime. They
 * then end the request through handleError on failure or dispatchResponse on success; both reach
 * reportResult, which reports timings and any recorded error to the RequestMonitor before handing
 * the map to the callback. attachTrackId and cancelTrack keep PendingRequestRegistry in step with
 * the call under its requestTrackId.
 */
package app.feed;

import com.ss.android.ugc.aweme.bullet.xbridge.network.XRequestNetworkApi;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

public final class JsRequestHandler {
    public final XRequestNetworkApi networkApi;

    public final JsResultCallback callback;
    public final RequestMonitor monitor;
    public final ExecutorTypePoolExecutor executor;
    public String name;
    public String path;
    public MapReader params;
    public String tag;
    public JsHeaderProvider defaultHeaders;
    public MapReader headers;
    /**
     * Source of the requestTrackId read by attachTrackId and cancelTrack; null means no tracking.
     */
    public MapReader trackParams;
    public List<HttpHeader> responseHeaders;
    public byte[] body;
    /**
     * Set by handleError; reportResult reads it to choose between reportError and reportRequest on
     * the monitor.
     */
    public Exception error;
    public String bridgeName;

    public String callbackId;

    public String referrer;

    /**
     * Never written in this class; the caller must set it before reportResult, which copies it
     * into the metrics map.
     */
    public long startTime;

    /**
     * Written by handleError on failure; on success the caller must set it before
     * dispatchResponse.
     */
    public long endTime;

    public JsRequestHandler(ExecutorTypePoolExecutor executor, JsResultCallback callback, RequestMonitor monitor) {
        this.executor = executor;
        this.callback = callback;
        this.monitor = monitor;
        System.currentTimeMillis();
        networkApi = NetworkApiFactory.createNetworkApi();
    }

    /**
     * Returns the call unchanged while FeatureGate is off, otherwise a CallWrapper around it.
     */
    public static ResponseCallback<String> wrapCall(ResponseCallback<String> call) {
        if (!FeatureGate.isFeatureEnabled()) {
            return call;
        }
        return new CallWrapper(call);
    }

    /**
     * Lower-cases each header's name but not the argument, so name must already be lower case: a
     * header named Content-Type matches content-type, never Content-Type. The first match wins,
     * and no match yields an empty string.
     */
    public static String findHeaderValue(List<HttpHeader> headers, String name) {
        for (HttpHeader header : headers) {
            if (name.equals(header.name.toLowerCase())) {
                return header.value;
            }
        }
        return "";
    }

    /**
     * Fills result with code, httpCode (errCode as a string) and a nested response map holding
     * errCode, message and prompts. For a ConnectionException, handleError passes -1001 and -408,
     * giving code -1001, httpCode "-408" and response errCode -408.
     */
    public static void fillErrorResponse(Map<String, Object> result, int code, int errCode, String message, String prompts) {
        try {
            // keeps the JSONException handler below legal for the compiler
            if (false) {
                throw (JSONException) null;
            }
            result.put("code", code);
            result.put("httpCode", String.valueOf(errCode));
            Map<String, Object> response = new LinkedHashMap<String, Object>();
            try {
                if (false) {
                    throw (JSONException) null;
                }
                response.put("errCode", errCode);
                response.put("message", message);
                response.put("prompts", prompts);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            result.put("response", response);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Removes the registry entry for a non-empty requestTrackId without cancelling the call. Null
     * trackParams or an empty id leave the registry untouched. Returns this for chaining.
     */
    public final JsRequestHandler cancelTrack() {
        String trackId;
        if (this.trackParams != null) {
            trackId = ParamUtils.getString(this.trackParams, "requestTrackId", "");
        } else {
            trackId = null;
        }
        String requestTrackId = trackId;
        String aliasId = requestTrackId;
        if (aliasId != null) {
            if (aliasId.length() != 0) PendingRequestRegistry.removeRequest(aliasId);
        }
        return this;
    }

    /**
     * Registers the call under a non-empty requestTrackId so PendingRequestRegistry.cancelRequest
     * can find it, then returns the same call so it can be used inline.
     */
    public final ApiCall<String> attachTrackId(ApiCall<String> call) {
        String trackId;
        if (this.trackParams != null) {
            trackId = ParamUtils.getString(this.trackParams, "requestTrackId", "");
        } else {
            trackId = null;
        }
        String requestTrackId = trackId;
        String aliasId = requestTrackId;
        if (aliasId != null) {
            if (aliasId.length() != 0) PendingRequestRegistry.register(aliasId, call);
        }
        return call;
    }

    /**
     * Adds every param as a query parameter, then each default-header pair whose key and value are
     * both non-empty, then request_tag_from=h5. Example: path /feed with params {a: "1"} and no
     * default headers yields the query parameters a=1 and request_tag_from=h5, in that order.
     */
    public final String buildUrl(String basePath, MapReader params) {
        QueryParamUrlBuilder builder = new QueryParamUrlBuilder(basePath);
        if (params != null) {
            BridgeKeyIterator keyIterator = params.keyIterator();
            while (keyIterator.hasNextKey()) {
                String key = keyIterator.nextKey();
                String value = ParamUtils.getString(params, key, "");
                builder.addQueryParam(key, value);
            }
        }
        JsHeaderProvider defaultHeaders = this.defaultHeaders;
        if (defaultHeaders != null) {
            // Default headers travel as query parameters here, not as HTTP headers.
            Map<String, String> headers = defaultHeaders.getHeaders();
            if (!headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String k = entry.getKey();
                    String v = entry.getValue();
                    if (k.length() > 0 && v.length() > 0) {
                        builder.addQueryParam(k, v);
                    }
                }
            }
        }
        // tag the request as coming from h5 unless a tag is already present
        List<QueryParam> queryParams = builder.queryParams;
        if (!queryParams.isEmpty() && queryParams != null) {
            for (QueryParam param : queryParams) {
                // Compared case-insensitively, so a param named REQUEST_TAG_FROM also suppresses
                // the h5 tag.
                if ("request_tag_from".equalsIgnoreCase(param.name)) {
                    return builder.build();
                }
            }
        }
        builder.addQueryParam("request_tag_from", "h5");
        return builder.build();
    }

    /**
     * Maps the failure to a code and httpCode pair, records it in error and reports it. The type
     * checks run from specific to general: SocketTimeoutException is itself an IOException and
     * must stay ahead of the cancel branch, and every typed branch must stay ahead of the plain
     * Exception one.
     */
    public final void handleError(Throwable throwable) {
        endTime = System.currentTimeMillis();
        if (throwable instanceof HttpStatusException) {
            endTime = System.currentTimeMillis();
            error = (HttpStatusException) throwable;
            Map<String, Object> errorMap = new LinkedHashMap<String, Object>();
            String msg = "msg empty statusCode = ";
            String message;
            // Example: a status of 500 with a null or empty message gives the message "msg empty
            // statusCode = 500", code 0 and httpCode "500".
            if (throwable.getMessage() != null && throwable.getMessage().length() != 0) {
                message = throwable.getMessage();
            } else {
                message = msg + String.valueOf(((HttpStatusException) throwable).statusCode);
            }
            JsRequestHandler.fillErrorResponse(errorMap, 0, ((HttpStatusException) throwable).statusCode, message, "");
            this.reportResult(errorMap);
        } else if (throwable instanceof ConnectionException) {
            error = (ConnectionException) throwable;
            Map<String, Object> errorMap = new LinkedHashMap<String, Object>();
            JsRequestHandler.fillErrorResponse(errorMap, -1001, -408, throwable.getMessage(), "");
            this.reportResult(errorMap);
        } else if (throwable instanceof SocketTimeoutException) {
            error = (SocketTimeoutException) throwable;
            Map<String, Object> errorMap = new LinkedHashMap<String, Object>();
            JsRequestHandler.fillErrorResponse(errorMap, -1002, -408, throwable.getMessage(), "");
            this.reportResult(errorMap);
        } else if (throwable instanceof NetworkException) {
            error = (NetworkException) throwable;
            Map<String, Object> errorMap = new LinkedHashMap<String, Object>();
            String msg = "msg empty statusCode = ";
            String message;
            if (throwable.getMessage() != null && throwable.getMessage().length() != 0) {
                message = throwable.getMessage();
            } else {
                message = msg + String.valueOf(((NetworkException) throwable).statusCode);
            }
            JsRequestHandler.fillErrorResponse(errorMap, 0, ((NetworkException) throwable).statusCode, message, "");
            this.reportResult(errorMap);
        } else {
            String contains = "Canceled";
            String messageContent;
            // && binds tighter than ||, so this matches an IOException whose message contains
            // Canceled, or a CallCanceledException whose code is -7. Either one gives code -7 and
            // httpCode -1.
            if (throwable instanceof IOException && ((messageContent = throwable.getMessage()) != null && CharSequenceSearchUtils.containsText((CharSequence) messageContent, (CharSequence) contains, false) || ((CallCanceledException) (throwable instanceof CallCanceledException ? throwable : null) != null && ((CallCanceledException) (throwable instanceof CallCanceledException ? throwable : null)).code == -7))) {
                error = (IOException) throwable;
                Map<String, Object> errorMap = new LinkedHashMap<String, Object>();
                JsRequestHandler.fillErrorResponse(errorMap, -7, -1, throwable.getMessage(), "");
                this.reportResult(errorMap);
            } else if (throwable instanceof Exception) {
                error = (Exception) throwable;
                Map<String, Object> errorMap = new LinkedHashMap<String, Object>();
                JsRequestHandler.fillErrorResponse(errorMap, 0, -408, throwable.getMessage(), "");
                this.reportResult(errorMap);
            } else {
                // A Throwable that is not an Exception only gets its path reported; no error is
                // recorded and the callback is not invoked.
                RequestMonitorReporter.reportNullRequest(path);
            }
        }
    }

    /** Hands a finished answer to the same path as the error answers. */
    public final void dispatchResponse(Map<String, Object> result) {
        reportResult(result);
    }

    /**
     * With a monitor, rebuilds the URL through buildUrl and adds a metrics map of start and end
     * times, as strings, to result. It then calls reportError when error is set and reportRequest
     * otherwise. Without a monitor, result gets no metrics entry. The callback always receives
     * result last.
     */
    public final void reportResult(Map<String, Object> result) {
        RequestMonitor monitor = this.monitor;
        if (monitor != null) {
            String name = this.name;
            String path = this.path;
            String url = buildUrl(path, params);
            MapReader params = headers;
            XJsRequest request = new XJsRequest(name, url, params);
            Map<String, Object> response = result.containsKey("response") ? (Map<String, Object>) Objects.requireNonNull(result.get("response"), "") : null;
            XJsResponse response2 = new XJsResponse(response, error);
            Map<String, String> metrics = new LinkedHashMap<String, String>();
            metrics.put("request_start_time", String.valueOf(startTime));
            metrics.put("request_end_time", String.valueOf(endTime));
            result.put("metrics", metrics);
            if (error != null) {
                monitor.reportError(startTime, endTime, url, null, null, error);
            } else {
                monitor.reportRequest(startTime, endTime, url, null, null);
            }
        }
        System.currentTimeMillis();
        callback.onResult(result);
    }
}
