/*
 * Wraps a single HTTP request and its metrics. The constructor builds a configured client
 * (timeouts, retry, proxy interceptor, HTTP/1.1 forcing), rewrites the URL through the dispatcher
 * or host mapping, then builds the raw request and an unexecuted call, timing each stage with
 * tracer. execute() runs that call, fills metrics and returns either a lazily read streaming body
 * or a fully read byte body. cancel() stops the call and, for streaming requests, reports metrics
 * at once or through DelayedNotifyTask. The fields metrics, monitor and callback are shared by all
 * of these steps, and any failure is logged through logRequestResult before it surfaces as an
 * IOException.
 */
package app.feed;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.DispatchResult;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLRequest;
import com.bytedance.frameworks.baselib.network.http.util.BoeUtils;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpCall implements InterceptResponse, RequestInfoProvider {
    /**
     * Static, so it is shared by every HttpCall: once checkBdTuring sets it, toHeaderList drops
     * "bdturing-verify" headers from all later responses.
     */
    public static boolean bdTuringPassed = false;
    public HttpClientRequest rawRequest;
    public RequestHolder request;
    public HttpClientResponse client;
    public Call call;
    /**
     * Per-call record filled during construction, execute and report; getRequestInfo returns it
     * and execute attaches it to the response as extraInfo.
     */
    public RequestRecord metrics = RequestRecord.create();
    /**
     * Set only in buildRequest when the caller sent the dispatch header; toHeaderList falls back
     * to it when the monitor has no final URL.
     */
    public String finalUrl;
    public RequestMetrics callback = null;
    public StageStats tracer;
    /**
     * Written by cancel under the instance lock; once true, a later cancel no longer stamps
     * cancelTime or reports again.
     */
    public volatile boolean closed;

    public long startTimeMillis = 0L;
    public final ExceptionHandler monitor;
    public String requestLog = null;
    public NetworkHttpClient rawClient;
    /**
     * True only when the request carried "x-net-sdk-domain-dispatch" with value exactly "1"; then
     * toHeaderList appends x-tt-net-final-url to the response headers.
     */
    public boolean useFinalUrlHeader;

    /** The request this call sends; null until the constructor has built it. */
    public final HttpClientRequest request() {
        return this.rawRequest;
    }

    /**
     * Every tracer.begin is paired with an end; the catch block ends whichever stage was open when
     * the exception struck. The finally block copies callback timings and stage JSON on both
     * success and failure.
     */
    public HttpCall(final RequestHolder request) throws IOException {
        this.monitor = new ExceptionHandler(NetClientManager.appContext);
        this.closed = false;
        this.tracer = new StageStats();
        this.finalUrl = null;
        this.useFinalUrlHeader = false;
        this.startTimeMillis = System.currentTimeMillis();
        this.tracer.begin("buildRawClient");
        this.rawClient = NetClientManager.requestFactory.createClient(false);
        this.tracer.end();
        this.tracer.begin("waitCookieManager");
        // Blocks until the cookie manager is ready unless the request's extraInfo asks to skip the
        // wait.
        if (!CookieManagerInit.shouldSkipCookieWait(request.extraInfo)) {
            CookieManagerInit.waitCookieManager();
        }
        this.tracer.end();
        this.request = request;
        this.callback = request.metrics;
        String url = this.request.url;
        this.monitor.setRequestInfo(url, this.request.method);
        this.metrics.requestStart = this.startTimeMillis;
        this.metrics.clientType = 1;
        this.metrics.networkInitStart = NetClientManager.networkInitStart;
        this.metrics.networkInitEnd = NetClientManager.networkInitEnd;
        if (this.request.streaming) {
            this.metrics.streaming = true;
        } else {
            this.metrics.streaming = false;
        }
        this.tracer.begin("buildNewClient");
        try {
            final ClientBuilder builder = this.rawClient.newBuilder();
            // 15000 ms is the default for all three timeouts; only positive FeedRequest values
            // override it. For example, connectTimeout 5000 with readTimeout 0 gives connect 5000
            // and read 15000.
            builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
            builder.readTimeout(15000L, TimeUnit.MILLISECONDS);
            builder.writeTimeout(15000L, TimeUnit.MILLISECONDS);
            builder.boeProxyEnabled = BoeUtils.mEnableOkhttpBoeProxy;
            if (request.extraInfo instanceof FeedRequest) {
                this.metrics.options = (FeedRequest) request.extraInfo;
                final FeedRequest options = this.metrics.options;
                if (options.connectTimeout > 0L || options.readTimeout > 0L || options.writeTimeout > 0L) {
                    if (options.connectTimeout > 0L) {
                        builder.connectTimeout(options.connectTimeout, TimeUnit.MILLISECONDS);
                    }
                    if (options.writeTimeout > 0L) {
                        builder.writeTimeout(options.writeTimeout, TimeUnit.MILLISECONDS);
                    }
                    if (options.readTimeout > 0L) {
                        builder.readTimeout(options.readTimeout, TimeUnit.MILLISECONDS);
                    }
                }
                // Retry on connection failure is turned off only when the options disable it;
                // otherwise the builder keeps its own setting.
                if (!options.retryEnabled) {
                    builder.retryOnConnectionFailure = false;
                }
                if (options.callTimeout > 0L) {
                    builder.callTimeout = DurationUtils.toMillis(options.callTimeout, TimeUnit.MILLISECONDS);
                }
                this.monitor.options = options;
            }
            ProxyConfig proxyConfig;
            // With no proxy provider the interceptor receives a null config.
            if (this.rawClient.proxyProvider != null) {
                proxyConfig = this.rawClient.proxyProvider.getProxyConfig();
            } else {
                proxyConfig = null;
            }
            // The listener and the interceptor share this call's monitor, so connection events and
            // proxy handling land in the same ExceptionHandler that getStateOrdinal and
            // getErrorCode read.
            builder.eventListener = new RequestMetricsListener(this.monitor);
            builder.addInterceptor(new ProxyInterceptor(proxyConfig, this.monitor));
            final NetConfigManager netConfig = NetConfigManager.getInstance();
            final String host = request.getHost();
            // Hosts matching a configured pattern are forced to HTTP/1.1.
            if (!TextUtils.isEmpty(host) && !netConfig.forceHttp11Hosts.isEmpty()) {
                final Iterator<String> iterator = netConfig.forceHttp11Hosts.iterator();
                while (iterator.hasNext()) {
                    // The first matching pattern wins; one match is enough to restrict the
                    // protocols to HTTP/1.1.
                    if (UrlUtils.matchPattern(host, iterator.next())) {
                        builder.protocols(Collections.singletonList(HttpVersion.HTTP_1_1));
                        break;
                    }
                }
            }
            // The factory client was only a template for newBuilder; from here on rawClient is the
            // configured client that the call runs on.
            this.rawClient = builder.build();
            this.tracer.end();
            this.tracer.begin("urldispatch");
            // This list goes to URLRequest and is later copied into the built request by
            // buildRequest, so any headers it holds by then are sent.
            final List<HttpHeader> dispatchHeaders = new ArrayList<HttpHeader>();
            final String method = request.method;
            // Uses the full dispatcher when dispatch actions are registered and plain host mapping
            // otherwise; either path reports the elapsed milliseconds to the monitor.
            if (!URLDispatcher.inst().mDispatchActions.isEmpty()) {
                final long currentTimeMillis = System.currentTimeMillis();
                final URLRequest urlRequest = new URLRequest(url, method, dispatchHeaders);
                final DispatchResult dispatchResult = URLDispatcher.inst().getDispatchResultForUrl(urlRequest);
                final long currentTimeMillis2 = System.currentTimeMillis();
                if (dispatchResult != null) {
                    this.monitor.onUrlDispatched(this.request.method, dispatchResult.mDispatchedURL, currentTimeMillis2 - currentTimeMillis, false, dispatchResult.mDispatchActionChain);
                    if (!url.equals(dispatchResult.mDispatchedURL)) {
                        // An empty dispatched URL with matched rule IDs blocks the request:
                        // dispatchErrorCode is set and the thrown exception reaches the catch,
                        // which logs it and rethrows it as IOException.
                        if (dispatchResult.mDispatchedURL.isEmpty() && !dispatchResult.mActionRuleIdList.isEmpty()) {
                            this.monitor.dispatchErrorCode = -555;
                            throw new Exception("");
                        }
                        // A dispatched URL that fails validation is ignored, and the original URL
                        // is kept.
                        if (UrlUtils.isValidUrl(dispatchResult.mDispatchedURL)) {
                            url = dispatchResult.mDispatchedURL;
                        }
                    }
                }
            } else {
                final long currentTimeMillis3 = System.currentTimeMillis();
                final String mappedUrl = URLDispatcher.inst().handleHostMapping(url);
                final long currentTimeMillis4 = System.currentTimeMillis();
                // The mapping is applied only when it changes the URL and the result is valid; the
                // true argument marks the host-mapping path.
                if (!url.equals(mappedUrl) && UrlUtils.isValidUrl(mappedUrl)) {
                    this.monitor.onUrlDispatched(this.request.method, mappedUrl, currentTimeMillis4 - currentTimeMillis3, true, null);
                    url = mappedUrl;
                }
            }
            // The BOE suffix is applied after dispatch, so it works on the final URL.
            url = BoeUtils.tryAddOkhttpBoeSuffix(NetClientManager.appContext, url, this.request.headers);
            this.tracer.end();
            this.tracer.begin("preprocess");
            // The 90000 passed here becomes the x-tt-req-timeout header value "90000"; the same
            // request object is stored on both this call and the monitor.
            this.monitor.request = (this.rawRequest = this.buildRequest(url, dispatchHeaders, 90000L));
            // Pool counts are captured before the call exists, so they reflect the pool state just
            // before this request.
            final int idleConnectionCount = this.rawClient.connectionPool.idleConnectionCount();
            final int connectionCount = this.rawClient.connectionPool.connectionCount();
            this.monitor.idleConnectionCount = idleConnectionCount;
            this.monitor.connectionCount = connectionCount;
            this.tracer.end();
            this.tracer.begin("newRawCall");
            // The call is only created here; execute() runs it.
            this.call = RealCall.newRealCall(this.rawClient, this.rawRequest, false);
            this.metrics.extras = NetClientManager.buildRequestJson(this.rawRequest, this.metrics);
            this.tracer.end();
        }
        catch (Exception ex) {
            this.tracer.end();
            // Depending on the stage that failed, rawRequest, call and client may still be null
            // when they are passed to the logger.
            NetClientManager.logRequestResult(this.rawRequest, url, this.startTimeMillis, this.metrics, this.requestLog, ex, this.call, this.client, this.callback, this.monitor);
            if (ex instanceof IOException) {
                throw (IOException) ex;
            }
            // Non-IO exceptions are wrapped with the original's message and cause so the
            // constructor only declares IOException.
            throw new IOException(ex.getMessage(), ex.getCause());
        }
        finally {
            if (this.callback != null) {
                this.metrics.requestStartTime = this.callback.requestStartTime;
                this.metrics.interceptorStartTime = this.callback.interceptorStartTime;
                this.callback.stageTimings = this.toStageJson(this.tracer.stages);
            }
        }
    }

    /**
     * Adds dispatch headers first, then the method and body, then the stub, streaming, timeout and
     * gzip headers, then the caller's headers, and finally a fallback User-Agent when the caller
     * sent none.
     */
    private HttpClientRequest buildRequest(final String url, final List<HttpHeader> list, final long timeout) {
        final RequestBuilder2 builder = new RequestBuilder2();
        builder.url(url);
        for (final HttpHeader httpHeader : list) {
            builder.addHeader(httpHeader.name, httpHeader.value);
        }
        RequestBodies requestBody = null;
        String method;
        // Methods that permit no body get a null request body.
        if (!MethodUtils.permitsRequestBody(this.request.method)) {
            method = this.request.method;
        }
        else {
            method = this.request.method;
            final RequestBody body = this.request.getBody();
            // rawBody takes precedence over getBody; when both are null a placeholder body with
            // the text "body=null" and a null media type is sent.
            requestBody = this.request.rawBody;
            if (requestBody == null) {
                if (body == null) {
                    requestBody = RequestBodies.create(null, "body=null");
                }
                else {
                    final MediaTypes mediaType = MediaTypes.parse(body.mimeType());
                    requestBody = new RequestBodyWrapper(mediaType, body);
                }
            }
        }
        builder.method(method, requestBody);
        if (this.request.getBody() != null) {
            // X-SS-STUB is added only when the body supplies a non-null stub.
            final String md5Stub = this.request.getBody().md5Stub();
            if (md5Stub != null) {
                builder.addHeader("X-SS-STUB", md5Stub);
            }
        }
        if (this.request.streaming) {
            builder.addHeader("x-tt-is-streaming", "1");
        }
        // The constructor always passes 90000, so this header is always present on requests built
        // here.
        if (timeout > 0L) {
            builder.addHeader("x-tt-req-timeout", String.valueOf(timeout));
        }
        builder.addHeader("Accept-Encoding", "gzip");
        boolean hasUserAgent = false;
        final List<HttpHeader> headers = this.request.headers;
        if (headers != null) {
            for (final HttpHeader header : headers) {
                // Caller headers with an empty name or value are skipped entirely.
                if (!StringUtils.isEmpty(header.name) && !StringUtils.isEmpty(header.value)) {
                    if ("User-Agent".equals(header.name)) {
                        hasUserAgent = true;
                    }
                    // The dispatch control header is consumed here and not forwarded; its name is
                    // compared case-insensitively but its value must be exactly "1". The URL given
                    // to buildRequest is recorded as finalUrl.
                    if ("x-net-sdk-domain-dispatch".equalsIgnoreCase(header.name)) {
                        this.useFinalUrlHeader = "1".equals(header.value);
                        this.finalUrl = url;
                        continue;
                    }
                    builder.header(header.name, header.value);
                }
            }
            // Only an exact "User-Agent" name counts; a caller-supplied one ends the method early.
            // When headers is null the method falls through to the fallback.
            if (hasUserAgent) {
                return builder.build();
            }
        }
        final String userAgent = CookieManagerInit.userAgent;
        if (!StringUtils.isEmpty(userAgent)) {
            // For example, a user agent "MyUA" with version "4.0" yields "MyUA 4.0".
            builder.header("User-Agent", userAgent + " " + NetClientManager.version);
        } else {
            // Built once and cached in the static NetClientManager.networkSubtype, so later
            // requests reuse it; a sample result is "pkg/12 (Linux; U; Android 11; en_US; M1;
            // Build/X1;v)".
            if (TextUtils.isEmpty(NetClientManager.networkSubtype)) {
                final StringBuilder sb = new StringBuilder();
                sb.append(NetClientManager.appContext.getPackageName());
                sb.append('/');
                sb.append(NetClientManager.getVersionCode(NetClientManager.appContext));
                sb.append(" (Linux; U; Android ");
                sb.append(Build.VERSION.RELEASE);
                sb.append("; ");
                sb.append(Locale.getDefault().toString());
                final String model = Build.MODEL;
                // The model and build-ID segments are omitted when empty.
                if (model.length() > 0) {
                    sb.append("; ");
                    sb.append(model);
                }
                final String id = Build.ID;
                if (id.length() > 0) {
                    sb.append("; Build/");
                    sb.append(id);
                }
                sb.append(";").append(NetClientManager.version);
                sb.append(')');
                NetClientManager.networkSubtype = sb.toString();
            }
            final String networkSubtype = NetClientManager.networkSubtype;
            if (!TextUtils.isEmpty(networkSubtype)) {
                builder.header("User-Agent", networkSubtype);
            }
        }
        return builder.build();
    }

    private List<HttpHeader> toHeaderList(final Headers headers) {
        // namesAndValues alternates name and value, so its length halved is the header count; 6
        // entries give 3 headers.
        final int n = headers.namesAndValues.length / 2;
        final List<HttpHeader> list = new ArrayList<HttpHeader>(n);
        for (int i = 0; i < n; ++i) {
            final String name = headers.name(i);
            // A header is kept unless it is "bdturing-verify" (any case) and the static pass flag
            // is already set.
            if (name == null || !name.equalsIgnoreCase("bdturing-verify") || !HttpCall.bdTuringPassed) {
                list.add(new HttpHeader(headers.name(i), headers.value(i)));
            }
        }
        String finalUrl;
        // The monitor's final URL is preferred over the one buildRequest recorded.
        if (!TextUtils.isEmpty(this.monitor.getFinalUrl())) {
            finalUrl = this.monitor.getFinalUrl();
        }
        else {
            finalUrl = this.finalUrl;
        }
        if (this.useFinalUrlHeader && !TextUtils.isEmpty(finalUrl)) {
            list.add(new HttpHeader("x-tt-net-final-url", finalUrl));
        }
        return list;
    }

    public static boolean isNetworkAvailable() {
        // Any exception from the network monitor counts as no network.
        try {
            return NetworkMonitorHolder.monitor.isNetworkAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public HttpHeaders execute() {
        try {
            if (this.callback != null) {
                this.callback.executeStart = System.currentTimeMillis();
            }
            final String url = this.request.url;
            if (this.call != null && this.call.isCanceled()) {
                // A call cancelled before execute fails with an IOException that has an empty
                // message.
                throw new IOException("");
            }
            // The connectivity check is skipped while qcActive is set or when no app context
            // exists.
            if (!NetClientManager.qcActive && NetClientManager.appContext != null && !isNetworkAvailable()) {
                throw new FollowException((byte) 0);
            }
            boolean throttled = false;
            try {
                // Only non-streaming requests matching the filter take a throttle slot; throttled
                // records the acquire so the finally releases exactly what was taken.
                if (!this.request.streaming) {
                    final RequestFilter filter = CookieManagerInit.requestFilter;
                    if (filter != null && filter.matches(url)) {
                        RequestThrottle.instance.acquire();
                        throttled = true;
                    }
                }
                this.metrics.requestHeaders = NetClientManager.formatHeaders(this.call.request().headers);
                this.client = NetClientManager.executeCall(this.rawClient, this.call);
                checkBdTuring();
                // instanceof Object is true only for a non-null value, so these flags record
                // whether a cache or network response exists.
                this.monitor.hasCacheResponse = (this.client.cacheResponse instanceof Object);
                this.monitor.hasNetworkResponse = (this.client.networkResponse instanceof Object);
                this.metrics.responseTime = System.currentTimeMillis();
                this.metrics.responseHeaders = NetClientManager.formatHeaders(this.client.headers);
                this.requestLog = NetClientManager.attachLogId(this.client, this.metrics);
                if (NetClientManager.startupTracer != null) {
                    NetClientManager.startupTracer.onResponse(this.rawRequest, this.client);
                }
                final int code = this.client.code;
                final String contentType = this.client.header("Content-Type");
                if (this.client.body == null) {
                    // -1 marks a response that has no body at all.
                    this.metrics.contentLength = -1L;
                }
                ResponseBody body;
                if (this.request.streaming) {
                    final boolean equalsIgnoreCase = "gzip".equalsIgnoreCase(this.client.header("Content-Encoding"));
                    final Map<String, List<String>> headers = this.client.headers.toMultimap();
                    // A non-2xx streaming response, for example 404, is read for debug up to
                    // maxResponseSize and closed, then thrown as HttpStatusException(404), unless
                    // the metrics mark it as cached.
                    if (code < 200 || code >= 300) {
                        if (!NetClientManager.isCached(this.metrics)) {
                            final int maxSize = this.request.maxResponseSize;
                            final ResponseBody2_ errorBody = this.client.body;
                            if (errorBody != null) {
                                NetClientManager.readBodyDebug(equalsIgnoreCase, headers, maxSize, errorBody.byteStream(), contentType, this.callback);
                                StreamUtils.closeQuietly(errorBody);
                            }
                            throw new HttpStatusException(code);
                        }
                    }
                    final ResponseBody2_ responseBody = this.client.body;
                    // A zero-length body is closed right away and the response carries a null
                    // body; an unknown length (-1) still gets a streaming body.
                    if (responseBody.contentLength() == 0L) {
                        StreamUtils.closeQuietly(responseBody);
                        body = null;
                    } else {
                        // The stream is opened later, when the caller invokes openStream on this
                        // body.
                        body = new HttpCallResponseBody(this, responseBody, headers, equalsIgnoreCase);
                    }
                } else {
                    // The whole body is read into memory here, with maxResponseSize passed to the
                    // reader.
                    final byte[] bytes = NetClientManager.readResponseBody(url, this.request.maxResponseSize, this.client, this.startTimeMillis, this.metrics, this.requestLog, this.callback, this.monitor);
                    body = new ByteArrayBody(contentType, bytes, new String[0]);
                }
                final HttpHeaders response = new HttpHeaders(url, code, this.client.message, toHeaderList(this.client.headers), body);
                response.extraInfo = this.metrics;
                return response;
            }
            catch (Exception ex) {
                if (NetClientManager.startupTracer != null) {
                    NetClientManager.startupTracer.onError(this.rawRequest, ex);
                }
                // A 304 status or a "Canceled" IOException is rethrown without logging and without
                // marking the stream as failed.
                if (ex instanceof HttpStatusException && ((HttpStatusException) ex).statusCode == 304) {
                    throw ex;
                }
                if (ex instanceof IOException && "Canceled".equals(ex.getMessage())) {
                    throw ex;
                }
                NetClientManager.logRequestResult(this.rawRequest, url, this.startTimeMillis, this.metrics, this.requestLog, ex, this.call, this.client, this.callback, this.monitor);
                if (this.request.streaming) {
                    this.metrics.streamFailed.set(true);
                }
                if (ex instanceof IOException) {
                    throw (IOException) ex;
                }
                throw new IOException(ex.getMessage(), ex.getCause());
            }
            finally {
                // Mirrors the acquire condition so the throttle slot is released only when it was
                // taken.
                if (!this.request.streaming && throttled) {
                    RequestThrottle.instance.release();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Acts only when the response carries "bdturing-verify" and the request did not send
     * x-tt-bypass-bdturing equal to "1" (any case). The verification is timed with
     * elapsedRealtime, and extras is rebuilt so the JSON includes that duration.
     */
    private void checkBdTuring() {
        final Map<String, List<String>> headers = this.client.headers.toMultimap();
        if (!headers.containsKey("bdturing-verify")) {
            return;
        }
        String bypass = null;
        if (this.rawRequest != null) {
            bypass = this.rawRequest.header("x-tt-bypass-bdturing");
        }
        if (TextUtils.isEmpty(bypass) || !bypass.equalsIgnoreCase("1")) {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            CookieManagerInit.verifyBdTuring(this.client.code);
            this.metrics.bdTuringDuration = SystemClock.elapsedRealtime() - elapsedRealtime;
            if (!headers.containsKey("bdturing-verify")) {
                this.metrics.bdTuringPassed = true;
                HttpCall.bdTuringPassed = true;
            }
            this.metrics.extras = NetClientManager.buildRequestJson(this.rawRequest, this.metrics);
        }
    }

    /**
     * includeMonitor decides whether monitor data goes into metrics. Logging is suppressed only
     * when options exist with reportEnabled false. The logged duration is cancelTime minus start,
     * so a start of 1000 and a cancel at 1800 log 800.
     */
    public final void report(final boolean includeMonitor) {
        if (includeMonitor) {
            NetClientManager.fillMetrics(this.metrics, this.callback, this.monitor);
        } else {
            NetClientManager.fillMetrics(this.metrics, this.callback, null);
        }
        if (this.metrics.options == null || this.metrics.options.reportEnabled) {
            RequestLogger.log(this.metrics.cancelTime - this.startTimeMillis, this.startTimeMillis, this.request.url, this.requestLog, this.metrics);
        }
    }

    @Override
    public boolean clearExpiredCache(long value) {
        // Nothing is cleared; the result is always false.
        return false;
    }

    @Override
    public void cancel() {
        if (this.call != null) {
            this.call.cancel();
            synchronized (this) {
                if (this.request.streaming && !this.closed) {
                    this.metrics.cancelTime = System.currentTimeMillis();
                    if (!this.monitor.requestFinished.get()) {
                        ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).schedule2(new DelayedNotifyTask(this));
                    } else {
                        this.report(true);
                    }
                }
                this.closed = true;
            }
        }
    }

    public final int getStateOrdinal() {
        // -1 when the monitor has no state yet.
        return this.monitor.state != null ? this.monitor.state.ordinal() : -1;
    }

    public final int getErrorCode() {
        // -1 when the monitor has recorded no error.
        return this.monitor.lastError != null ? this.monitor.lastError.status.code : -1;
    }

    @Override
    public Object getRequestInfo() {
        return this.metrics;
    }

    private JSONObject toStageJson(final Map<String, NamedDuration> map) {
        final JSONObject jsonObject = new JSONObject();
        try {
            // Reads callback without a null check; the constructor calls this only inside its
            // callback != null block. On JSONException the partly filled object is still returned.
            jsonObject.put("getHttpClient", this.callback.httpClientCost);
            StartupTracker.putStats(map, jsonObject);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    // Rethrows a checked exception from a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the original throwable
        // propagates unchanged; the return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
