/*
 * Fills one RequestMetrics object from a call's callbacks: timestamps, a request state, response
 * status, protocol, headers and redirects, DNS results, and failure codes chosen by race state.
 * Several callbacks close the record by calling finish, recordDnsResults and recordFailure on the
 * metrics. Order matters. onConnectionAcquired supplies the route mode read by onResponseHeaders
 * and onSecureConnectFailed, and onConnectFailed supplies the race state that
 * onSecureConnectFailed checks. A response on a fallback route also removes the host from
 * AltSvcManager's health map, which is the map QuicConfigCache persists.
 */
package app.feed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONObject;

public class RequestMetricsListener extends CallEventListener {
    /**
     * Metrics object that every callback writes into. Nothing here synchronizes, and some
     * callbacks check its canceled flag before writing.
     */
    public final RequestMetrics parent;

    public RequestMetricsListener(RequestMetrics parent) {
        this.parent = parent;
    }

    /** Records the call's events into the monitor's own metrics (ExceptionHandler.events). */
    public RequestMetricsListener(ExceptionHandler monitor) {
        this(monitor.events);
    }

    @Override
    public final void onCallStart() {
        // Wall-clock time, like failureTime and quicClientTime. The DNS, body, read and finish
        // stamps use elapsedRealtime, so the two kinds must not be subtracted from each other.
        this.parent.callStartTime = System.currentTimeMillis();
    }

    @Override
    public final void onRequestSent(Call call) {
        SystemClock.elapsedRealtime();
        RequestMetrics requestMetrics = this.parent;
        requestMetrics.requestState = RequestState.IDLE.code;
    }

    /**
     * Runs only for a non-null response on a call that is not canceled. Status, protocol and
     * headers overwrite earlier values, so after redirects they describe the last response.
     */
    @Override
    public final void onResponseHeaders(Call call, NetResponse response) {
        RequestMetrics requestMetrics = this.parent;
        requestMetrics.requestState = RequestState.WAITING_FOR_RESPONSE.code;
        if (response != null && !requestMetrics.canceled.get()) {
            this.parent.statusCode = response.statusCode;
            this.parent.protocol = response.protocol;
            // Each redirect adds a record holding the status code, the request URL and, when a
            // Location header exists, that location resolved against the request info.
            if (response.isRedirect()) {
                this.parent.redirectCount++;
                RedirectRecord redirect = new RedirectRecord();
                redirect.attempt = response.statusCode;
                redirect.errorMessage = response.request.url.toString();
                String location = response.header("location");
                if (!TextUtils.isEmpty(location)) {
                    redirect.handle = response.request.info.resolve(location);
                }
                this.parent.redirects.add(redirect);
            }
            if (response.hasBody()) {
                String contentType = response.header("content-type");
                if (!TextUtils.isEmpty(contentType)) {
                    this.parent.contentType = contentType;
                }
            }
            this.parent.responseHeaders = response.headers;
            RequestMetrics metrics = this.parent;
            // The target IP is read from the x-tt-target-ip header in the headers just stored.
            metrics.targetIp = metrics.responseHeaders.get("x-tt-target-ip");
            if (response.hasBody()) {
                String contentType = response.header("content-type");
                if (!TextUtils.isEmpty(contentType)) {
                    this.parent.contentType = contentType;
                }
            }
            // When the connection came through a FALLBACK route, the host is dropped from
            // AltSvcManager's health map, so QuicConfigCache no longer saves it. routeDecision is
            // set in onConnectionAcquired, so this step depends on that callback running first;
            // otherwise the check is skipped.
            if (this.parent.routeDecision != null && this.parent.routeDecision.mode == ConnectMode.FALLBACK && this.parent.request != null) {
                AltSvcManager instance = AltSvcManager.getInstance();
                HttpClientRequest request = this.parent.request;
                if (!(request == null || request.info == null)) {
                    instance.hostHealth.remove(new HostKey(request.info.scheme, request.info.host, request.info.port));
                }
            }
        }
    }

    /**
     * Stores the route and its mode for later callbacks. routeDecision must be non-null and the
     * call must be a RealCall, or this throws.
     */
    @Override
    public final void onConnectionAcquired(Call call, RouteDecision routeDecision, long time) {
        this.parent.routeDecision = routeDecision;
        this.parent.connectMode = routeDecision.mode;
        this.parent.acquireTime = time;
        this.parent.transmitter = ((RealCall) call).transmitter;
    }

    @Override
    public final void onHostResolveStart(Call call, String host) {
        RequestMetrics requestMetrics = this.parent;
        requestMetrics.dnsStartTime = SystemClock.elapsedRealtime();
        requestMetrics.requestState = RequestState.RESOLVING_HOST.code;
    }

    @Override
    public final void onHostResolved(Call call, String host, List<InetAddress> addresses) {
        this.parent.dnsEndTime = SystemClock.elapsedRealtime();
    }

    /**
     * Both resolution callbacks stamp dnsEndTime, and this one also keeps the detail text.
     */
    @Override
    public final void onHostResolvedDetail(Call call, String host, List<InetAddress> addresses, String detail) {
        this.parent.dnsEndTime = SystemClock.elapsedRealtime();
        this.parent.dnsDetail = detail;
    }

    /**
     * Passes the event's JSON text and the fixed name ttnet_insec_rect to the client config, when
     * one exists.
     */
    @Override
    public final void onCustomEvent(Call call, JSONObject event) {
        ConfigSettings store = NetClientManager.config;
        if (store != null) {
            store.setValue(event.toString(), "ttnet_insec_rect");
        }
    }

    /**
     * The race state is stored first, so the switch below branches on the value just received.
     * Three exception kinds set fixed error codes and a failure time, and a RouteException also
     * supplies the bypass reason code and key host. Any other exception keeps the connection
     * record and is handled according to the race state.
     */
    @Override
    public final void onConnectFailed(RaceState raceState, IOException exception, ConnectionRecord connectionRecord, HttpClientRequest request) {
        long currentTimeMillis;
        RequestMetrics requestMetrics = this.parent;
        requestMetrics.raceState = raceState;
        if (!(request == null || request.info == null)) {
            requestMetrics.failedHost = request.info.host;
        }
        if (exception instanceof QuicIOException) {
            assert raceState == RaceState.RACE_REDIRECT_PROXY_METHOD_TRY_TCP;
            this.parent.failureTime = System.currentTimeMillis();
            this.parent.errorCode = -1001;
        } else if (exception instanceof RouteException) {
            assert raceState == RaceState.RACE_REDIRECT_PROXY_METHOD_TRY_TCP;
            this.parent.failureTime = System.currentTimeMillis();
            RouteDecision routeDecision = ((RouteException) exception).route;
            this.parent.errorCode = -1000;
            this.parent.bypassCode = routeDecision.reason.code;
            this.parent.keyHost = routeDecision.key.host;
        } else if ((exception instanceof CallCanceledException) && ((CallCanceledException) exception).code == 106) {
            assert raceState == RaceState.RACE_REDIRECT_PROXY_METHOD_TRY_TCP;
            this.parent.errorCode = 106;
            currentTimeMillis = System.currentTimeMillis();
            this.parent.failureTime = currentTimeMillis;
        } else {
            this.parent.connectionRecord = connectionRecord;
            switch (this.parent.raceState) {
                // Finished QUIC attempt: the metrics are closed only when DNS addresses already
                // exist or the failure was an UnknownHostException. Otherwise nothing more is
                // recorded.
                case RACE_QUIC_REQUEST_FINISHED:
                    if (this.parent.dnsAddresses != null || (exception instanceof UnknownHostException)) {
                        this.parent.finish();
                        this.parent.recordDnsResults(this.parent.dnsAddresses);
                        this.parent.recordFailure(exception);
                        return;
                    }
                    break;
                case RACE_TRY_QUIC:
                    // QUIC try: the DNS addresses seen so far move to fallbackAddresses and
                    // dnsAddresses is cleared. This happens only while fallbackAddresses is still
                    // null.
                    if (this.parent.fallbackAddresses == null) {
                        RequestMetrics metrics = this.parent;
                        metrics.fallbackAddresses = metrics.dnsAddresses;
                        this.parent.dnsAddresses = null;
                        return;
                    }
                    break;
                case RACE_FALLBACK_TRY_TCP:
                    // TCP fallback: stamps the failure time and takes the error code from a
                    // CallCanceledException. Other exceptions leave errorCode unchanged.
                    currentTimeMillis = System.currentTimeMillis();
                    this.parent.failureTime = currentTimeMillis;
                    if (exception instanceof CallCanceledException) {
                        this.parent.errorCode = ((CallCanceledException) exception).code;
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void onRequestStart(HttpClientRequest request) {
        RequestMetrics requestMetrics = this.parent;
        if (request != null && request.info != null) {
            requestMetrics.requestHost = request.info.host;
        }
    }

    /**
     * failureTime is set for every failure. The error code is taken from an ErrorException, is a
     * fixed value for route and QUIC failures, and stays unchanged for other exceptions.
     */
    @Override
    public final void onRequestFailed(IOException exception, HttpClientRequest request) {
        this.parent.failureTime = System.currentTimeMillis();
        RequestMetrics requestMetrics = this.parent;
        if (!(request == null || request.info == null)) {
            requestMetrics.failedHost = request.info.host;
        }
        if (exception instanceof ErrorException) {
            this.parent.errorCode = ((CallCanceledException) exception).code;
        } else if (exception instanceof RouteException) {
            RouteDecision routeDecision = ((RouteException) exception).route;
            this.parent.errorCode = -1000;
            this.parent.bypassCode = routeDecision.reason.code;
            this.parent.keyHost = routeDecision.key.host;
        } else if (exception instanceof QuicIOException) {
            this.parent.errorCode = -1001;
        }
    }

    /**
     * Ignored when the call is canceled or the stored status code is from 300 to 399, so 302 is
     * skipped while 200 is recorded. The metrics are finished only for a fallback connection that
     * will not retry, or when onConnectFailed has set a race state. DNS results and the failure
     * are recorded in either case.
     */
    @Override
    public final void onSecureConnectFailed(IOException exception, List<String> addresses, boolean retrying, IntPair range) {
        RequestMetrics requestMetrics = this.parent;
        if (!requestMetrics.canceled.get() && (this.parent.statusCode < 300 || this.parent.statusCode >= 400)) {
            this.parent.dnsAddresses = addresses;
            this.parent.dnsRange = range;
            this.parent.finishTime = SystemClock.elapsedRealtime();
            if ((this.parent.connectMode == ConnectMode.FALLBACK && !retrying) || this.parent.raceState != null) {
                this.parent.finish();
            }
            this.parent.recordDnsResults(this.parent.dnsAddresses);
            this.parent.recordFailure(exception);
        }
    }

    /**
     * Uses the same cancel and redirect guard as onSecureConnectFailed. It marks the request as
     * successful and idle, finishes the metrics, then records the addresses.
     */
    @Override
    public final void onDnsResolved(List<String> addresses, IntPair range) {
        RequestMetrics requestMetrics = this.parent;
        if (!requestMetrics.canceled.get() && (this.parent.statusCode < 300 || this.parent.statusCode >= 400)) {
            this.parent.finishTime = SystemClock.elapsedRealtime();
            this.parent.dnsAddresses = addresses;
            this.parent.dnsRange = range;
            this.parent.requestResult = RequestCompletionStatus.SUCCESS;
            this.parent.requestState = RequestState.IDLE.code;
            this.parent.finish();
            this.parent.recordDnsResults(this.parent.dnsAddresses);
        }
    }

    @Override
    public final void onRequestBodySent(Call call, long bytes) {
        this.parent.bodySentTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onResponseReadStart(Call call) {
        RequestMetrics requestMetrics = this.parent;
        requestMetrics.requestState = RequestState.READING_RESPONSE.code;
        this.parent.responseReadStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Requires a live connection on the call, since its id is read. The state moves to QUICCLIENT
     * and quicClientTime takes wall-clock time.
     */
    @Override
    public final void onConnectionReleased(Call call) {
        RequestMetrics requestMetrics = this.parent;
        requestMetrics.requestState = RequestState.QUICCLIENT.code;
        requestMetrics.connectionId = call.connection().id;
        this.parent.quicClientTime = System.currentTimeMillis();
    }
}
