/*
 * Negotiates dictionary-based ttzip response compression for API requests and logs how each
 * compressed call went. Requests whose URL holds use_chunk=1 are sent with accept-encoding none.
 * Otherwise, when compression is enabled and the dictionary manager has a version for the path,
 * the request advertises ttzip and that version. The outcome then goes to reportResult whether the
 * call succeeds or throws, and failures on feed URLs are also reported as zstd traffic errors.
 */
package com.bytedance.ies.ugc.aweme.network.zstd;

import app.feed.HttpHeader;
import app.feed.AppEventLogger;
import app.feed.EventParams;
import app.feed.FollowFeedUrlMatcher;
import app.feed.RequestHolder;
import common.RequestBuilder2;
import app.feed.ApiCallResponse;
import app.feed.Interceptor;
import app.feed.InterceptorChain;
import app.feed.RequestMetrics;
import app.feed.CharSequenceSearchUtils;
import app.feed.TrafficException;
import app.feed.TrafficReporter;
import app.feed.ZstdDictManager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public final class ZstdCompressInterceptor implements Interceptor {

    /**
     * Global switch read on every request. When it is false, requests for paths the dictionary
     * manager knows are sent without ttzip headers and without the result event.
     */
    public static boolean enabled = true;

    /**
     * The dictionary manager is initialised when the interceptor is constructed, before any
     * request reaches getVersion.
     */
    public ZstdCompressInterceptor() {
        ZstdDictManager.INSTANCE.init();
    }

    @SneakyThrows
    @Override
    public final ApiCallResponse<?> intercept(InterceptorChain chain) {
        RequestHolder req = chain.request();
        String path = req.getPath();

        // Chunked requests return here, before the dictionary lookup, so they never get ttzip
        // headers or a zstd_api_all event. accept-encoding none is appended after the existing
        // headers rather than replacing any.
        if (CharSequenceSearchUtils.containsText(req.url, "use_chunk=1", true)) {
            RequestBuilder2 requestBuilder = new RequestBuilder2(req);
            ArrayList<HttpHeader> headers = new ArrayList<>();
            headers.addAll(req.headers);
            headers.add(new HttpHeader("accept-encoding", "none"));
            requestBuilder.headers = headers;
            RequestBuilder2 newRequestBuilder = requestBuilder;
            return chain.proceed(newRequestBuilder.build());
        }

        String dictVersion = ZstdDictManager.INSTANCE.getVersion(path);

        // A null version means there is no dictionary for this path. An empty version still
        // enables ttzip but omits ttzip-version, as the isEmpty check below shows.
        if (dictVersion == null || !enabled) {
            return chain.proceed(req);
        } else {
            RequestBuilder2 requestBuilder = new RequestBuilder2(req);
            ArrayList<HttpHeader> newHeaders = new ArrayList<>();
            newHeaders.addAll(req.headers);
            newHeaders.add(new HttpHeader("accept-encoding", "ttzip"));
            if (!TextUtils.isEmpty(dictVersion)) {
                newHeaders.add(new HttpHeader("ttzip-version", dictVersion));
            }
            requestBuilder.headers = newHeaders;
            RequestBuilder2 newRequestBuilder = requestBuilder;
            RequestHolder finalReq = newRequestBuilder.build();

            ApiCallResponse<?> result = null;
            Exception error = null;
            try {
                result = chain.proceed(finalReq);
            } catch (Exception e) {
                error = e;
                // Only feed and FYP URLs get the extra traffic report; other failures are rethrown
                // with just the result event from the finally block.
                if (CharSequenceSearchUtils.contains(finalReq.url, "/aweme/v1/feed/") || FollowFeedUrlMatcher.isFypUrl(finalReq.url)) {
                    // A TrafficException among the suppressed exceptions makes this block rethrow
                    // at once, skipping the new report, though the finally block still runs.
                    Throwable[] suppressedExceptions = e.getSuppressed();
                    if (suppressedExceptions != null) {
                        Throwable[] throwIfZstdExist = suppressedExceptions;
                        int length = throwIfZstdExist.length;
                        for (int i = 0; i < length; ++i) {
                            Throwable it = throwIfZstdExist[i];
                            if (it != null) {
                                Throwable targetError = it;
                                // already tagged as a zstd failure
                                if (targetError instanceof TrafficException) {
                                    throw e;
                                }
                            }
                        }
                    }
                    // The two branches differ only in the cause message, chosen by whether the
                    // exception's message is null or empty. Both set elapsedMs to -1 and errorType
                    // to zstd.
                    if (e.getMessage() == null || TextUtils.isEmpty(e.getMessage())) {
                        Throwable cause = new Throwable("exception get message is empty");
                        TrafficException trafficException = new TrafficException(cause);
                        trafficException.elapsedMs = -1L;
                        trafficException.errorType = "zstd";
                        TrafficReporter.report(e, trafficException);
                    } else {
                        Throwable cause = new Throwable("error is not null");
                        TrafficException trafficException = new TrafficException(cause);
                        trafficException.elapsedMs = -1L;
                        trafficException.errorType = "zstd";
                        TrafficReporter.report(e, trafficException);
                    }
                }
                throw e;
            } finally {
                reportResult(dictVersion, finalReq, result, error);
            }
            return result;
        }
    }

    /**
     * Compares each lower-cased header name with headerName as given, so callers must pass
     * lower-case names. Returns the first match's value, or an empty string when none matches.
     */
    public static String findHeaderValue(List<HttpHeader> headers, String headerName) {
        for (HttpHeader item : headers) {
            if (headerName.equals(item.name.toLowerCase())) {
                return item.value;
            }
        }
        return "";
    }

    public static void reportResult(String requestVersion, RequestHolder finalReq, ApiCallResponse<?> result, Exception e) {
        String logId = null;
        String responseVersion = null;

        // On failure result is null, so logid and the response version are reported as null,
        // whereas a response that lacks the header reports an empty string.
        if (result != null && result.response.headers != null) {
            logId = findHeaderValue(result.response.headers, "x-tt-logid");
            responseVersion = findHeaderValue(result.response.headers, "ttzip-version");
        }

        RequestMetrics metrics = finalReq.metrics;
        // Without request metrics no event is logged at all.
        if (metrics != null) {
            // 记录每次请求使用的 dict
            EventParams report = new EventParams();
            report.put("path", finalReq.getPath());
            report.put("logid", logId);
            report.put("request_ttzip_version", requestVersion);
            report.put("response_ttzip_version", responseVersion);
            report.put("stream_read_size", metrics.mapValues.get("streamReadByteCount"));
            report.put("received_size", metrics.mapValues.get("receivedByteCount"));
            report.put("stream_read_time", metrics.mapValues.get("streamReadTime"));
            report.put("err_code", metrics.mapValues.get("zstd_err_code"));
            report.put("err_msg", e == null ? null : e.getMessage());

            AppEventLogger.logMap("zstd_api_all", report.map);
        }
    }
}
