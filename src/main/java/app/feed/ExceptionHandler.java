package app.feed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The monitor of one HttpCall: what happened to the request on its way (URL dispatch, the pool's
 * connection counts, the final URL, whether the answer came from the cache or the network, its
 * state and last error). NetClientManager.fillMetrics hands it the call's record once the metrics
 * are stored, and it adds what it saw under "monitor" in the record's extras.
 */
public final class ExceptionHandler {
    public final Context context;
    public String url;
    public String method;
    public FeedRequest options;
    public HttpClientRequest request;
    public int dispatchErrorCode;
    public String dispatchedUrl;
    public long dispatchCost;
    public boolean hostMapped;
    public String dispatchChain;
    public int idleConnectionCount;
    public int connectionCount;
    public boolean hasCacheResponse;
    public boolean hasNetworkResponse;
    public final AtomicBoolean requestFinished = new AtomicBoolean(false);
    public RequestCompletionStatus state;
    public CallError lastError;
    /** The events of the call (timings, status, redirects, DNS), filled by the RequestMetricsListener made for this monitor. */
    public final RequestMetrics events = new RequestMetrics();

    /** The last failure of the call, with its status. */
    public static final class CallError {
        public final Status status;

        public CallError(Status status) {
            this.status = status;
        }
    }

    /** A failure status: its numeric code. */
    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }

    public ExceptionHandler(Context context) {
        this.context = context;
    }

    /**
     * Whether an error must not be passed on as it is: its message carries a full URL (with the
     * request's query), which is not to reach logs and callers; such errors are replaced by an
     * IOException without message.
     */
    public static boolean shouldWrap(IOException e) {
        if (e == null) {
            return false;
        }
        String message = e.getMessage();
        return message != null && message.contains("://");
    }

    public final void setRequestInfo(String url, String method) {
        this.url = url;
        this.method = method;
    }

    /** The URL dispatcher (or host mapping, when hostMapping) rewrote the request's URL. */
    public final void onUrlDispatched(String method, String dispatchedUrl, long cost, boolean hostMapping, String actionChain) {
        this.method = method;
        this.dispatchedUrl = dispatchedUrl;
        this.dispatchCost = cost;
        this.hostMapped = hostMapping;
        this.dispatchChain = actionChain;
    }

    /** The URL the request finally went to: the dispatched one when the URL was rewritten. */
    public final String getFinalUrl() {
        return this.dispatchedUrl;
    }

    public final void handle(RequestRecord record) {
        if (record == null || record.extras == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("dispatch_error", this.dispatchErrorCode);
            if (this.dispatchedUrl != null) {
                json.put("dispatch_cost", this.dispatchCost);
                json.put("host_mapping", this.hostMapped);
                json.put("dispatch_chain", this.dispatchChain);
            }
            json.put("idle_connections", this.idleConnectionCount);
            json.put("connections", this.connectionCount);
            json.put("cache_response", this.hasCacheResponse);
            json.put("network_response", this.hasNetworkResponse);
            record.extras.put("monitor", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
