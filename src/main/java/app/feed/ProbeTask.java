/*
 * Runs one speed probe as a Callable on the selector's executor and always reports the outcome to
 * its listener's onMetrics, whether the request succeeded, failed with an HTTP status or threw.
 * The queue delay is the gap between construction and the start of call: a task built at 1000 and
 * run at 1030 reports 30.
 */
package app.feed;

import common.RequestBuilder2;
import feed.HostMatcher;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

public class ProbeTask implements Callable
{
    public final String url;
    public final RouteCandidate candidate;
    public final NetworkEventListener callback;
    public final long startTime;
    
    public ProbeTask(final String url, final RouteCandidate candidate, final NetworkEventListener callback) {
        this.url = url;
        this.candidate = candidate;
        this.callback = callback;
        this.startTime = System.currentTimeMillis();
    }
    
    @Override
    public Object call() {
        final long currentTimeMillis = System.currentTimeMillis();
        // code stays 0 when no HTTP status was obtained, and onMetrics then uses exceptionCode
        // instead.
        int code = 0;
        int exceptionCode = -1;
        int speedTiming = 0;
        InterceptResponse httpCall = null;
        try {
            final RequestBuilder2 builder = new RequestBuilder2();
            builder.setUrl(this.url);
            final RequestHolder request = builder.build();
            request.metrics = new RequestMetrics();
            httpCall = NetClientManager.getInstance(AppContextHolder.context).intercept(request);

            final HttpHeaders headers = httpCall.execute();
            if (headers != null) {
                code = headers.statusCode;
                final HttpHeader header = headers.getHeader("ies-speed-timing");
                if (header != null && !TextUtils.isEmpty((CharSequence)header.value)) {
                    // A non-numeric timing header throws into the catch below. code keeps the
                    // status already read, exceptionCode gets the mapped error, and speedTiming
                    // stays 0.
                    speedTiming = Integer.parseInt(header.value);
                }
            }
        }
        catch (Throwable t) {
            // An HTTP error status is reported as the status code; any other failure is reported
            // as an error code mapped from an IOException.
            if (t instanceof HttpStatusException) {
                code = ((HttpStatusException)t).statusCode;
                exceptionCode = -1;
            }
            else {
                exceptionCode = HostMatcher.errorCodeOf((t instanceof IOException) ? (IOException)t : new IOException(t), true);
            }
        }
        finally {
            if (httpCall != null) {
                httpCall.close();
            }
        }
        int onHeadersStateOrdinal;
        int onHeadersErrorCode;
        // State and error details exist only for HttpCall responses; otherwise both are -1.
        if (httpCall instanceof HttpCall) {
            final HttpCall call = (HttpCall)httpCall;
            onHeadersStateOrdinal = call.getStateOrdinal();
            onHeadersErrorCode = call.getErrorCode();
        }
        else {
            onHeadersStateOrdinal = -1;
            onHeadersErrorCode = -1;
        }
        this.callback.onMetrics(this.candidate, currentTimeMillis, currentTimeMillis - this.startTime, code, exceptionCode, onHeadersStateOrdinal, onHeadersErrorCode, speedTiming);
        return null;
    }
}
