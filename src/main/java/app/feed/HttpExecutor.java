/*
 * Terminal executor that performs the request over HttpURLConnection and reports only the status,
 * message and headers. Bad input returns a failure before any connection opens, and any throwable
 * during the transfer becomes a failure that carries the request.
 */
package app.feed;

import android.net.TrafficStats;
import android.text.TextUtils;

import com.bytedance.helios.statichook.api.ExtraInfo;
import com.bytedance.helios.statichook.api.HeliosApiHook;
import com.bytedance.helios.statichook.api.Result;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class HttpExecutor extends ConnectionInterceptor {
    @Override
    public final RequestResult execute(RequestInput req, int timeout, boolean enableRedirect) {
        Throwable t;
        HttpURLConnection connection = null;
        // A null request or an empty URL fails with IllegalArgumentException and no request
        // attached.
        if (req == null) {
            return RequestResult.failure(new IllegalArgumentException(""), null);
        }
        String urlString = req.url;
        Map<String, List<String>> headers = req.headers;
        if (TextUtils.isEmpty(urlString)) {
            return RequestResult.failure(new IllegalArgumentException(""), null);
        }
        try {
            URL url = new URL(urlString);
            // When the hook reports that it intercepted the call, its return value is used as the
            // connection; otherwise URL.openConnection runs. A non-HTTP URL fails the cast and
            // ends in the failure path below.
            Result apiResult = new HeliosApiHook().preInvoke(400000, "java/net/URL", "openConnection", url, new Object[0], "java.net.URLConnection", new ExtraInfo(false, "()Ljava/net/URLConnection;", "-4106004439986315994"));
            if (apiResult.intercept) {
                connection = (HttpURLConnection) apiResult.returnValue;
            } else {
                connection = (HttpURLConnection) url.openConnection();
            }
            // Only a positive timeout is applied, to both connect and read; zero or less keeps the
            // connection's defaults.
            if (timeout > 0L) {
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
            }
            connection.setInstanceFollowRedirects(enableRedirect);
            connection.setUseCaches(false);
            connection.setRequestMethod(req.method);
            if (headers != null) {
                for (String headerName : headers.keySet()) {
                    List<String> headerValues = headers.get(headerName);
                    // The values of one header are joined with no separator, so [a, b] is sent as
                    // ab. A name whose joined value is empty is not sent.
                    if (headerValues != null && headerValues.size() != 0) {
                        StringBuilder sb = new StringBuilder();
                        for (String val : headerValues) {
                            sb.append(val);
                        }
                        String headerValue = sb.toString();
                        if (!TextUtils.isEmpty(headerValue)) {
                            connection.setRequestProperty(headerName, headerValue);
                        }
                    }
                }
            }
            TrafficStats.setThreadStatsTag(0);
            connection.connect();
            int statusCode = connection.getResponseCode();
            String statusMessage = connection.getResponseMessage();
            Map<String, List<String>> responseHeaders = connection.getHeaderFields();
            // The body is never read. The input stream is closed, and if getInputStream throws, as
            // it can for an error status, the error stream is closed instead.
            RequestResult result = new RequestResult(statusCode, statusMessage, responseHeaders, req, null);
            try { StreamUtils.closeQuietly(connection.getInputStream()); } catch (Throwable ignored) { StreamUtils.closeQuietly(connection.getErrorStream()); } return result;
        } catch (Throwable e) {
            t = e;
        }
        try {
            t.getMessage();
            return RequestResult.failure(t, req);
        } finally {
            if (connection != null) {
                try { StreamUtils.closeQuietly(connection.getInputStream()); } catch (Throwable ignored) {}
            }
        }
    }
}
