package app.feed;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What one network request went through, filled in by the call and its event listener: timings,
 * route, DNS, status and failure. toJson gives it for the request report.
 */
public final class RequestMetrics {
    public final AtomicBoolean canceled = new AtomicBoolean(false);
    public HttpClientRequest request;
    public int requestState;
    public RequestCompletionStatus requestResult;
    public int statusCode;
    public Object protocol;
    public String contentType;
    public Map<String, String> responseHeaders;
    public String targetIp;
    public int redirectCount;
    public final List<RedirectRecord> redirects = new java.util.ArrayList<>();
    public int errorCode;
    public IOException failure;
    public int bypassCode;
    public String keyHost;
    public String failedHost;
    public String requestHost;
    public ConnectMode connectMode;
    public RouteDecision routeDecision;
    public RaceState raceState;
    public ConnectionRecord connectionRecord;
    public Object transmitter;
    public Object connectionId;
    public List<String> dnsAddresses;
    public List<String> fallbackAddresses;
    public List<String> dnsResults;
    public IntPair dnsRange;
    public String dnsDetail;
    public final Map<String, Object> mapValues = new HashMap<>();
    public JSONObject stageTimings;
    public int networkType;
    public String networkName;
    public String sdkVersion;
    public long callStartTime;
    public long requestStartTime;
    public long interceptorStartTime;
    public long executeStart;
    public long httpClientCost;
    public long prepareCost;
    public long interceptCost;
    public long uptimeStart;
    public long wallStart;
    public long dnsStartTime;
    public long dnsEndTime;
    public long acquireTime;
    public long bodySentTime;
    public long responseReadStartTime;
    public long quicClientTime;
    public long failureTime;
    public long finishTime;
    public boolean finished;

    /** Marks the request as ended, keeping the first end time recorded. */
    public void finish() {
        finished = true;
        if (finishTime == 0) {
            finishTime = SystemClock.elapsedRealtime();
        }
    }

    public void recordDnsResults(List<String> addresses) {
        dnsResults = addresses;
    }

    public void recordFailure(IOException exception) {
        failure = exception;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("requestState", requestState);
        json.put("statusCode", statusCode);
        json.put("errorCode", errorCode);
        json.put("failure", failure == null ? null : String.valueOf(failure.getMessage()));
        json.put("contentType", contentType);
        json.put("targetIp", targetIp);
        json.put("redirectCount", redirectCount);
        json.put("bypassCode", bypassCode);
        json.put("keyHost", keyHost);
        json.put("failedHost", failedHost);
        json.put("requestHost", requestHost);
        json.put("connectMode", connectMode == null ? null : connectMode.name());
        json.put("raceState", raceState == null ? null : raceState.name());
        json.put("dnsAddresses", dnsResults == null ? null : String.valueOf(dnsResults));
        json.put("fallbackAddresses", fallbackAddresses == null ? null : String.valueOf(fallbackAddresses));
        json.put("dnsDetail", dnsDetail);
        json.put("stageTimings", stageTimings);
        json.put("networkType", networkType);
        json.put("networkName", networkName);
        json.put("sdkVersion", sdkVersion);
        json.put("callStartTime", callStartTime);
        json.put("requestStartTime", requestStartTime);
        json.put("interceptorStartTime", interceptorStartTime);
        json.put("executeStart", executeStart);
        json.put("httpClientCost", httpClientCost);
        json.put("prepareCost", prepareCost);
        json.put("interceptCost", interceptCost);
        json.put("uptimeStart", uptimeStart);
        json.put("wallStart", wallStart);
        json.put("dnsStartTime", dnsStartTime);
        json.put("dnsEndTime", dnsEndTime);
        json.put("acquireTime", acquireTime);
        json.put("bodySentTime", bodySentTime);
        json.put("responseReadStartTime", responseReadStartTime);
        json.put("quicClientTime", quicClientTime);
        json.put("failureTime", failureTime);
        json.put("finishTime", finishTime);
        for (Map.Entry<String, Object> entry : mapValues.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }
}
