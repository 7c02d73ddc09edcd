/*
 * Sets up the app's HTTP stack and carries each request through it, from the request rewrite to
 * logging. A lazily created singleton's constructor times its stages, builds the shared base
 * client factory, starts network-state monitoring, and then loads either the remote TNC config or
 * the local dispatcher config plus DNS. Static helpers cover the rest of a call: getting the base
 * client, executing a Call, reading the response body, filling RequestRecord and RequestMetrics,
 * and logging through RequestLogger. intercept writes region headers or URL parameters from
 * RegionManager, and readResponseBody writes region cookies and embedded config back into it, so
 * both depend on that shared state.
 */
package app.feed;

import common.RequestBuilder2;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class NetClientManager implements HttpCallFactory {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile NetClientManager instance;
    public static Context appContext;
    /**
     * Stays -1 until assigned; copied into each RequestRecord when a request is logged or its body
     * is read.
     */
    public static volatile int networkType = -1;
    public static int versionCode;
    /**
     * Guards versionCode, so the package lookup in getVersionCode runs on one thread at a time.
     */
    public static final Object versionLock = new Object();
    /**
     * Must be assigned before the first getInstance call, because the constructor dereferences it
     * to choose how config is loaded.
     */
    public static volatile ConfigSettings config;
    public static BaseClientFactory requestFactory;
    /**
     * Sent as "hcv" by buildRequestJson; the constructor replaces this initial value.
     */
    public static String version = "tt-ok/3.12.13.17-ul";
    public static volatile String networkName = "";
    public static volatile String networkSubtype = "";
    /**
     * When false, initQc returns before touching the QUIC config cache or manager.
     */
    public static volatile boolean qcEnabled = true;
    public static volatile boolean qcActive;
    public static volatile long networkInitStart;
    public static volatile long networkInitEnd;
    public static TncNetworkListener startupTracer;
    /**
     * Times startup in named stages; each begin is closed by the matching end before the next
     * stage begins.
     */
    public static final StageStats initTracer = new StageStats();
    public static final CountDownLatch readyLatch = new CountDownLatch(1);
    public static final AtomicBoolean ready = new AtomicBoolean(false);
    public static final AtomicBoolean tncEnabled = new AtomicBoolean(false);
    /**
     * Set only as the last step of initTnc, so the TNC setup runs once, and runs again if an
     * earlier attempt threw before finishing.
     */
    public static final AtomicBoolean tncInitialized = new AtomicBoolean(false);
    public static final Object tncLock = new Object();

    public NetClientManager(Context context) {
        // Wall-clock start of construction; ttokEnd is stamped as the last step, so InitTiming
        // holds the whole constructor's duration.
        InitTiming.getInstance().ttokStart = System.currentTimeMillis();
        initTracer.begin("ok3_version");
        // The checked literal is non-empty, so version always takes this value once the
        // constructor runs.
        if (!TextUtils.isEmpty("tt-ok/3.12.13.23-ul")) {
            version = "tt-ok/3.12.13.23-ul";
        }
        // Keeps the application context rather than the caller's Context, so the static field
        // outlives any one component.
        appContext = context.getApplicationContext();
        requestFactory = new BaseClientFactory(initTracer);
        initTracer.end();
        initTracer.begin("app_monitor");
        // Registers the connectivity receiver and the app's foreground callbacks.
        new NetworkStateMonitor(appContext);
        initTracer.end();
        // Three paths: prefetch enabled runs LocalConfigLoader; config enabled without prefetch
        // runs initTnc now; config disabled loads the dispatcher's saved config and registers a
        // DNS init callback.
        if (config.isEnabled()) {
            if (config.isPrefetchEnabled()) {
                new LocalConfigLoader().load();
            } else {
                initTnc();
            }
        } else {
            initTracer.begin("load_sp");
            URLDispatcher.inst().loadLocalConfig(appContext);
            initTracer.end();
            initTracer.begin("init_dns");
            DnsManager.getInstance().register(new DnsInitCallback());
            initTracer.end();
        }
        InitTiming.getInstance().ttokEnd = System.currentTimeMillis();
    }

    /**
     * Double-checked locking on the class monitor; the Context matters only on the first call, and
     * later calls ignore it.
     */
    public static NetClientManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NetClientManager.class) {
                if (instance == null) {
                    instance = new NetClientManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when either argument is null. An IOException that ExceptionHandler.shouldWrap
     * flags is replaced by a new IOException with an empty message; any other IOException is
     * rethrown as is.
     */
    public static HttpClientResponse executeCall(NetworkHttpClient request, Call httpCall) throws IOException {
        if (request == null || httpCall == null) {
            return null;
        }
        try {
            return httpCall.execute();
        } catch (IOException e) {
            if (ExceptionHandler.shouldWrap(e)) {
                throw new IOException("");
            }
            throw e;
        }
    }

    /**
     * requestFactory is created in the constructor, so this throws IllegalArgumentException until
     * getInstance has run; the factory returns the same shared client whatever async is.
     */
    public static NetworkHttpClient createRequest(boolean async) {
        if (requestFactory != null) {
            return requestFactory.createClient(async);
        }
        throw new IllegalArgumentException("");
    }

    /**
     * Maps each header name to its kept values joined with "; ", skipping names and values that
     * ParamFilter.isFiltered flags. For example, values ["a", "b"] become "a; b". A name whose
     * values are all filtered maps to "". A null response, null headers or any thrown error gives
     * "".
     */
    public static String responseHeadersToJson(HttpClientResponse response) {
        if (response == null) {
            return "";
        }
        try {
            Headers headers = response.headers;
            if (headers == null) {
                return "";
            }
            JSONObject headerJson = new JSONObject();
            for (String name : headers.names()) {
                if (ParamFilter.isFiltered(name)) {
                    continue;
                }
                List<String> values = headers.values(name);
                if (values == null || values.isEmpty()) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                int count = 0;
                for (String v : values) {
                    if (ParamFilter.isFiltered(v)) {
                        continue;
                    }
                    // count tracks only the values that were kept, so a filtered first value
                    // leaves no leading "; " in front of the next one.
                    if (count == 0) {
                        sb.append(v);
                    } else {
                        sb.append("; ").append(v);
                    }
                    count++;
                }
                headerJson.put(name, sb.toString());
            }
            return headerJson.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Returns the X-TT-LOGID header, or null for a null response. The X-TT-LOGID value goes
     * through setLogId first.
     */
    public static String attachLogId(HttpClientResponse response, RequestRecord record) {
        if (response == null) {
            return null;
        }
        String serverId = response.header("X-TT-LOGID");
        setLogId(serverId, record);
        return serverId;
    }

    /**
     * put overwrites per key, so only the last value of each header survives; for example,
     * Set-Cookie values [x, y] give "y". Null headers or any other exception give "".
     */
    public static String formatHeaders(Headers headers) {
        try {
            JSONObject json = new JSONObject();
            Map<String, List<String>> map = headers.toMap();
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                String key = entry.getKey();
                List<String> values = entry.getValue();
                if (!TextUtils.isEmpty(key) && values != null && values.size() > 0) {
                    for (String value : values) {
                        json.put(key, value);
                    }
                }
            }
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A null info gives an empty object. If record is null, the NullPointerException is caught
     * after hc, hcv and ua are set, so those three keys still come back.
     */
    public static JSONObject buildRequestJson(HttpClientRequest info, RequestRecord record) {
        JSONObject json = new JSONObject();
        if (info == null) {
            return json;
        }
        try {
            json.put("hc", "SsOkHttp3Client");
            json.put("hcv", version);
            json.put("ua", info.getHeader("User-Agent"));
            // turing_callback is added only when the record has turing enabled.
            if (record.turingEnabled) {
                json.put("turing_callback", record.turingCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Holding tncLock makes concurrent callers wait; they then see tncInitialized and return
     * without loading again.
     */
    public static void initTnc() {
        synchronized (tncLock) {
            if (tncInitialized.get()) {
                return;
            }
            TncDomainConfigManager tnc = TncDomainConfigManager.getInstance();
            // Saved preferences are loaded before the first fetch, so the fetch and the poll
            // interval start from the stored config.
            TncDomainConfigManager.loadFromPreferences(tnc, initTracer);
            initTracer.begin("first_tnc");
            tnc.fetchConfig(true, TncTriggerType.TTSERVER);
            // The interval is stored in seconds; for example, 600 becomes 600000 ms, which is
            // passed twice to the repeating poll task.
            long intervalMs = tnc.updateIntervalSeconds.get() * 1000L;
            tnc.pollTimer = new TncRepeatPollTask(tnc, intervalMs, intervalMs);
            TaskTypePoolExecutor.getInstance(TaskType.NETWORK).schedule(tnc.pollTimer);
            initTracer.end();
            initTracer.begin("init_dns");
            DnsManager.getInstance().register(new TncInitCallback());
            initTracer.end();
            tncInitialized.set(true);
        }
    }

    /**
     * Copies the record's network fields into metrics and stamps uptime and wall time at the
     * moment of filling, not at request start. It then stores the metrics JSON under "retrofit" in
     * record.extras and passes the record to the handler. record.extras must already exist,
     * because only JSONException is caught.
     */
    public static void fillMetrics(RequestRecord record, RequestMetrics metrics, ExceptionHandler handler) {
        if (record == null || metrics == null) {
            return;
        }
        metrics.networkType = record.networkType;
        metrics.networkName = record.networkName;
        metrics.uptimeStart = SystemClock.uptimeMillis();
        metrics.wallStart = System.currentTimeMillis();
        metrics.sdkVersion = "4.1.103.67-ul";
        try {
            record.extras.put("retrofit", metrics.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (handler != null) {
            handler.handle(record);
        }
    }

    /**
     * Static synchronized, so it locks the same class monitor that getInstance uses while it
     * creates the instance. Any Throwable from the cache or manager setup is swallowed.
     */
    public static synchronized void initQc(NetworkHttpClient params) {
        try {
            if (!qcEnabled) {
                return;
            }
            InitTiming.getInstance().quicClientStats.begin("qc_scfg");
            // The first getInstance builds the cache: in the main process it reloads
            // quic_client/scfg_info.bin, or clears it while the network config is not loaded.
            QuicConfigCache.getInstance();
            InitTiming.getInstance().quicClientStats.end();
            InitTiming.getInstance().quicClientStats.begin("qc_manager");
            // qcEnabled is true at this point, because the method returned earlier when it was
            // false.
            QuicManager.getInstance().init(appContext, params, qcEnabled);
            InitTiming.getInstance().quicClientStats.end();
        } catch (Throwable t) {
        }
    }

    /**
     * Stores the error and response headers in record.extras, makes sure a log id is set, stamps
     * end time and network info, fills metrics, logs, then cancels the call. record must be
     * non-null: the steps after the finally block dereference it without a check.
     */
    public static void logRequestResult(HttpClientRequest info, String url, long startTime,
                                        RequestRecord record, String method, Exception error,
                                        Call httpCall, HttpClientResponse response,
                                        RequestMetrics metrics, ExceptionHandler handler) {
        if (url == null) {
            return;
        }
        try {
            // extras is built on first use, so the "ex" and header entries below have an object to
            // go into.
            if (record != null && record.extras == null) {
                record.extras = buildRequestJson(info, record);
            }
            String errMsg = error != null ? error.getMessage() : null;
            Throwable cause = error != null ? error.getCause() : null;
            // The cause is appended only when both messages are non-empty; for example, "timeout"
            // with cause "reset" gives "timeout, cause = reset".
            if (!TextUtils.isEmpty(errMsg) && cause != null && !TextUtils.isEmpty(cause.getMessage())) {
                errMsg = errMsg + ", cause = " + cause.getMessage();
            }
            record.extras.put("ex", errMsg);
            String responseHeaders = responseHeadersToJson(response);
            // The header JSON is stored unless ParamFilter.isFiltered flags it.
            if (!ParamFilter.isFiltered(responseHeaders)) {
                record.extras.put("response-headers", responseHeaders);
            }
        } catch (Throwable t) {
        } finally {
            // Runs even when the block above threw, so a record without a usable log id can still
            // get one from the error.
            if (record != null && ParamFilter.isFiltered(record.logId)) {
                String parsedLogId = "";
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    try {
                        // The id is the text before the first "|" when the message has at least
                        // two parts; for example, "abc|xyz" gives "abc". Otherwise it stays "",
                        // which setLogId ignores only if ParamFilter.isFiltered flags it.
                        String[] parts = error.getMessage().split("\\|");
                        if (parts != null && parts.length >= 2) {
                            parsedLogId = parts[0];
                        }
                    } catch (Throwable t) {
                    }
                }
                setLogId(parsedLogId, record);
            }
        }
        // elapsed and endTime come from separate clock reads, so they can differ by a few
        // milliseconds.
        long elapsed = System.currentTimeMillis() - startTime;
        record.endTime = System.currentTimeMillis();
        record.networkType = networkType;
        record.networkName = networkName;
        fillMetrics(record, metrics, handler);
        RequestLogger.log(elapsed, startTime, url, method, record, error);
        // httpCall is finished only after the metrics are filled and the request is logged: a
        // failed call is cancelled, which releases its stream (Call has no other way to end one).
        if (httpCall != null) {
            httpCall.cancel();
        }
    }

    /**
     * Ignores a null record and any id that ParamFilter.isFiltered flags; otherwise writes the id
     * to the record and to its info, when present.
     */
    public static void setLogId(String logId, RequestRecord record) {
        if (ParamFilter.isFiltered(logId) || record == null) {
            return;
        }
        try {
            record.logId = logId;
            if (record.info != null) {
                record.info.logId = logId;
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Drains the body of a rejected response. The stream is closed in the finally block even if
     * the read throws, and the single-element array receives the byte count from StreamUtils.read.
     */
    public static void readBodyDebug(boolean isGzip, Map<String, List<String>> headers, int maxSize,
                                     InputStream inputStream, String contentType,
                                     RequestMetrics metrics) throws IOException {
        if (inputStream == null) {
            return;
        }
        byte[] rawData;
        int bytesRead;
        try {
            int[] readLen = new int[1];
            readLen[0] = 0;
            byte[] rawData2 = StreamUtils.read(isGzip, headers, maxSize, inputStream, readLen, metrics);
            rawData = rawData2;
            bytesRead = readLen[0];
        } finally {
            StreamUtils.close(inputStream);
        }
        // The buffer may be longer than the bytes read, so the data is cut to exactly bytesRead.
        byte[] data = new byte[bytesRead];
        if (rawData != null && bytesRead > 0) {
            System.arraycopy(rawData, 0, data, 0, bytesRead);
        }
        if (bytesRead <= 0) {
            return;
        }
        if (!ParamFilter.isFiltered(contentType) && Logger.debug()) {
            try {
                ContentType ct = new ContentType(contentType);
                if ("text".equalsIgnoreCase(ct.type) || "application/json".equalsIgnoreCase(ct.subtype())) {
                    ct.getParam("charset");
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * True only when record and its info are both present and info is marked cached.
     */
    public static boolean isCached(RequestRecord record) {
        return record != null && record.info != null && record.info.cached;
    }

    /**
     * Status 200 or a cached record returns the body bytes; any other status throws
     * HttpStatusException after draining and closing the body. response.headers and record must be
     * non-null, because both are dereferenced before any check.
     */
    public static byte[] readResponseBody(String url, int maxSize, HttpClientResponse response,
                                          long startTime, RequestRecord record, String method,
                                          RequestMetrics metrics, ExceptionHandler handler) throws IOException {
        if (response == null) {
            return new byte[0];
        }
        int responseCode = response.code;
        ResponseBody2_ entity = response.body;
        Map<String, List<String>> respHeaders = response.headers.toMap();
        boolean isGzip = "gzip".equals(response.header("Content-Encoding"));
        String contentType = response.header("Content-Type");
        record.networkType = networkType;
        record.networkName = networkName;
        // A 304 is fully logged with metrics before the exception is thrown, while other failing
        // codes are logged by the caller's error path.
        if (responseCode != 200 && !isCached(record)) {
            if (responseCode == 304) {
                record.bodyStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                record.endTime = System.currentTimeMillis();
                fillMetrics(record, metrics, handler);
                RequestLogger.log(elapsed, startTime, url, method, record);
            }
            if (entity != null) {
                InputStream inputStream = entity.byteStream();
                readBodyDebug(isGzip, respHeaders, maxSize, inputStream, contentType, metrics);
                StreamUtils.close(entity);
            }
            throw new HttpStatusException(responseCode);
        } else {
            if (entity != null) {
                record.bodyStart = System.currentTimeMillis();
                byte[] rawData;
                int bytesRead;
                InputStream inputStream = entity.byteStream();
                try {
                    int[] readLen = new int[1];
                    readLen[0] = 0;
                    byte[] rawData2 = StreamUtils.read(isGzip, respHeaders, maxSize, inputStream, readLen, metrics);
                    rawData = rawData2;
                    bytesRead = readLen[0];
                } finally {
                    StreamUtils.close(inputStream);
                }
                // For example, if 300 bytes were read into a larger buffer, data is exactly 300
                // bytes long.
                byte[] data = new byte[bytesRead];
                if (rawData != null && bytesRead > 0) {
                    System.arraycopy(rawData, 0, data, 0, bytesRead);
                }
                // Only bodies whose content type StreamUtils.isTextual accepts are handed to
                // recordBody.
                if (StreamUtils.isTextual(contentType)) {
                    StreamUtils.recordBody(data, bytesRead);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                record.endTime = System.currentTimeMillis();
                fillMetrics(record, metrics, handler);
                // Update the stored region from the response of a region-tracking path
                try {
                    RegionManager region = RegionManager.getInstance();
                    if (region.enabled) {
                        URI uri = UrlUtils.safeCreateUri(url);
                        // The region update runs only while RegionManager is enabled and the URL's
                        // path matches one of its path patterns.
                        if (uri != null && !TextUtils.isEmpty(uri.getPath()) && region.matchesPath(uri.getPath())) {
                            Pair<String, String> location = RegionManager.parseCookie(response.headers.values("Set-Cookie"));
                            String ssEtag = response.header("x-ss-etag");
                            String abTest = response.header("x-tt-tnc-abtest");
                            String hasTnc = response.header("x-tt-with-tnc");
                            JSONObject tncData = null;
                            // tnc_data is parsed from the body only when x-tt-with-tnc is "1"; a
                            // parse error leaves tncData null.
                            if (!TextUtils.isEmpty(hasTnc) && hasTnc.equals("1")) {
                                try {
                                    String body = new String(data);
                                    tncData = new JSONObject(body).getJSONObject("tnc_data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // With no region cookie but with config data, the store is updated and
                            // flagged as having no region change.
                            if (location == null && tncData != null) {
                                region.store.update(tncData, ssEtag, abTest, false);
                            } else if (location != null) {
                                // changed compares the region alone, while needPersist also
                                // compares source and sec uid; for example, the same region with a
                                // new source gives changed false and needPersist true.
                                boolean changed = !region.storeRegion.equals(location.first);
                                String storeSecUid = response.header("x-tt-store-sec-uid");
                                if (storeSecUid == null) {
                                    storeSecUid = "";
                                }
                                // The editor is always obtained, but its writes are applied only
                                // in the needPersist branch below.
                                SharedPreferences.Editor editor = ConfigPrefs.get(region.context, "ttnet_store_region", 0).edit();
                                boolean needPersist = !region.storeRegion.equals(location.first)
                                        || !region.storeRegionSrc.equals(location.second)
                                        || !storeSecUid.equals(region.storeSecUid);
                                if (needPersist) {
                                    region.storeRegion = location.first;
                                    region.storeRegionSrc = location.second;
                                    region.storeSecUid = storeSecUid;
                                    editor.putString("store_region", region.storeRegion);
                                    editor.putString("store_region_src", region.storeRegionSrc);
                                    editor.putString("store_sec_uid", region.storeSecUid);
                                }
                                // The store is updated before persisting, because its result,
                                // tncUpdated, is passed into buildRegion.
                                boolean tncUpdated = region.store.update(tncData, ssEtag, abTest, changed);
                                if (needPersist) {
                                    String logId = response.header("x-tt-logid");
                                    // Saved as "path,logId,region,source"; for example,
                                    // "/a/,L1,R,S".
                                    region.updateRegionInfo = uri.getPath() + "," + logId + "," + location.first + "," + location.second;
                                    editor.putString("update_region_info", region.updateRegionInfo);
                                    editor.apply();
                                    region.store.put(region.buildRegion(response, url, tncUpdated), "store_idc");
                                    region.store.put("", region.storeRegion, region.storeRegionSrc, region.storeSecUid, logId);
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                }
                // Any failure in the region step is swallowed above, so the body is still logged
                // and returned.
                RequestLogger.log(elapsed, startTime, url, method, record);
                return data;
            } else {
                fillMetrics(record, metrics, handler);
                // readCost of -1 marks that there was no body to read.
                record.readCost = -1L;
                long elapsed = System.currentTimeMillis() - startTime;
                RequestLogger.log(elapsed, startTime, url, method, record);
                return new byte[0];
            }
        }
    }

    /**
     * Returns the config's version value, or 0 while config is unset.
     */
    public static int getNetworkType() {
        if (config != null) {
            return config.getVersion();
        }
        return 0;
    }

    /**
     * 0 means the version has not been loaded. A failed package lookup leaves it at 0, so the next
     * call tries again.
     */
    public static int getVersionCode(Context context) {
        int retVal;
        synchronized (versionLock) {
            if (versionCode == 0) {
                PackageManager packageManager = context.getPackageManager();
                String pkgName = context.getPackageName();
                try {
                    versionCode = packageManager.getPackageInfo(pkgName, 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            retVal = versionCode;
        }
        return retVal;
    }

    /**
     * Stores the context, creates the singleton, then forces the shared base client to be built.
     */
    public static void init(Context context) {
        AppContextHolder.context = context;
        getInstance(context);
        createRequest(false);
    }

    @Override
    public final InterceptResponse intercept(RequestHolder req) throws IOException {
        long interceptorStart = SystemClock.elapsedRealtime();
        try {
            RegionManager region = RegionManager.getInstance();
            // Rewriting starts only when region handling is on and the request has a host.
            if (region.enabled && !TextUtils.isEmpty(req.host())) {
                boolean patternMatch = false;
                for (String hp : region.hostPatterns) {
                    if (UrlUtils.matchPattern(req.host(), hp)) {
                        patternMatch = true;
                        break;
                    }
                }
                List<HttpHeader> headers = new ArrayList<>();
                // The init-region header is sent only while initRegionUsed is false and an init
                // region is set.
                boolean addInitRegion = !region.initRegionUsed && !TextUtils.isEmpty(region.initRegion);
                if (addInitRegion) {
                    headers.add(new HttpHeader("x-tt-app-init-region", region.initRegion));
                }
                // The request is rebuilt when the init-region header is pending or the host
                // matches a host pattern. The new header goes first, followed by the request's own
                // headers.
                if (addInitRegion || patternMatch) {
                    if (req.headers != null) {
                        headers.addAll(req.headers);
                    }
                    RequestBuilder2 builder = new RequestBuilder2(req);
                    // Either tag the URL for matching paths or attach the store-region headers
                    boolean addRegionHeaders = true;
                    if (!TextUtils.isEmpty(req.path())) {
                        // This path gets neither the URL tag nor the region headers.
                        if ("/get_domains/v5/".equals(req.path())) {
                            addRegionHeaders = false;
                        } else {
                            // The first matching path pattern gets the two query parameters and no
                            // region headers.
                            for (String up : region.urlPatterns) {
                                if (UrlUtils.matchPattern(req.path(), up)) {
                                    addRegionHeaders = false;
                                    String reqUrl = req.url;
                                    UrlBuilder urlBuilder = new UrlBuilder(reqUrl);
                                    urlBuilder.addParam("okhttp_version", "4.1.103.67-ul");
                                    urlBuilder.addParam("use_store_region_cookie", "1");
                                    builder.url(urlBuilder.build());
                                    break;
                                }
                            }
                        }
                    }
                    if (addRegionHeaders) {
                        String storeRegion = "";
                        // An empty store region falls back to fallbackRegion; if both are empty,
                        // no region header is sent. Both fields must be non-null, because isEmpty
                        // is called on them.
                        if (!region.storeRegion.isEmpty()) {
                            storeRegion = region.storeRegion;
                        } else if (!region.fallbackRegion.isEmpty()) {
                            storeRegion = region.fallbackRegion;
                        }
                        if (!TextUtils.isEmpty(storeRegion)) {
                            headers.add(new HttpHeader("x-tt-store-region", storeRegion));
                        }
                        if (!TextUtils.isEmpty(region.storeRegionSrc)) {
                            headers.add(new HttpHeader("x-tt-store-region-src", region.storeRegionSrc));
                        }
                    }
                    // Replaces the builder's headers with the combined list, so the init-region
                    // header and the request's own headers stay together.
                    builder.headers = headers;
                    RequestHolder newReq = builder.build();
                    if (newReq != null) {
                        req = newReq;
                    }
                }
            }
        } catch (Throwable t) {
        }
        RequestMetrics metrics = req.metrics;
        if (metrics != null) {
            // prepareCost covers the region rewrite and interceptCost covers the chain, each timed
            // on the elapsedRealtime clock.
            metrics.prepareCost = SystemClock.elapsedRealtime() - interceptorStart;
        }
        long chainStart = SystemClock.elapsedRealtime();
        RequestHolder result = InterceptorChain.getInstance().process(req);
        if (metrics != null) {
            metrics.interceptCost = SystemClock.elapsedRealtime() - chainStart;
        }
        // A null chain result keeps the request as it was before the chain.
        if (result != null) {
            req = result;
        }
        return new HttpCall(req);
    }

    /**
     * Holds the network stack's base client: every call starts from it (newBuilder) and sets its
     * own timeouts and interceptors on the copy.
     */
    public static final class BaseClientFactory {
        /**
         * Guarded by synchronized createClient, so concurrent first calls build only one client.
         */
        private NetworkHttpClient client;

        /** Made while initTracer times the constructor's first stage. */
        public BaseClientFactory(StageStats initTracer) {
        }

        /** The one base client, built on first use with the builder's defaults. */
        public synchronized NetworkHttpClient createClient(boolean async) {
            if (client == null) {
                client = new ClientBuilder().build();
            }
            return client;
        }
    }
}
