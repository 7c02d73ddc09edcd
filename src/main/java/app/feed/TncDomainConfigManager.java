/*
 * Fetches, caches and distributes the TNC domain configuration. In the main process, config is
 * loaded from shared preferences, falling back to a token. Other processes read values saved
 * through the client config. Fresh config is requested over HTTPS from candidate hosts. Loaded or
 * received JSON goes through applyConfig, which notifies the dispatcher, DNS resolver, connection
 * manager and a parse task, then updates the poll interval and send hosts. handleResponse persists
 * accepted responses and records their source. The singleton also owns the repeating poll task
 * that schedulePoll starts.
 */
package app.feed;

import common.RequestBuilder2;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;
import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils;
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

public class TncDomainConfigManager extends TncProbeManager {
    /**
     * Created lazily with double-checked locking; volatile so other threads see the fully built
     * instance.
     */
    public static volatile TncDomainConfigManager instance;

    public String summary;
    public String etag;
    public String abTest;
    public String canary;
    public String configHeader;
    /**
     * Null until schedulePoll runs; replaced whenever applyConfig receives a new interval.
     */
    public volatile TimedTask pollTimer;

    public final CopyOnWriteArrayList<String> sendTncHosts = new CopyOnWriteArrayList<>();
    /**
     * Poll period in seconds: 10800 (3 hours) until a config supplies a different positive
     * tnc_update_interval.
     */
    public final AtomicInteger updateIntervalSeconds = new AtomicInteger(10800);
    /**
     * Stamped for each host attempted, so it reflects the last host tried; -1 until the first
     * request.
     */
    public final AtomicLong lastRequestTime = new AtomicLong(-1L);
    /**
     * Set only by recordSource on a successful non-cache result; -1 before that.
     */
    public final AtomicLong lastUpdateTime = new AtomicLong(-1L);
    public final AtomicBoolean fetched = new AtomicBoolean(false);
    /**
     * Trigger of the most recent request, set for each host attempt.
     */
    public TncTriggerType lastSource = TncTriggerType.UNKNOWN;
    /**
     * Origin of the current config: TTCACHE or TTHardCode when loaded locally, otherwise the
     * trigger of the last accepted response.
     */
    public TncTriggerType source = TncTriggerType.UNKNOWN;
    /**
     * Set true once, on the first successful non-cache result, and never cleared here.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    public final AtomicLong requestCounter = new AtomicLong();
    public final AtomicInteger retryCounter = new AtomicInteger();
    /**
     * Snapshots of requestCounter and retryCounter, taken only for TTTNC-triggered attempts.
     */
    public final AtomicLong savedRequestCounter = new AtomicLong();
    public final AtomicLong savedRetryCounter = new AtomicLong();
    public final AtomicLong savedUpdateTime = new AtomicLong();
    public final AtomicLong lastTncRequestTime = new AtomicLong();
    public TncDomainConfigManager() {
        super(AppContextHolder.context);
    }

    public static TncDomainConfigManager getInstance() {
        if (instance == null) {
            synchronized (TncDomainConfigManager.class) {
                if (instance == null) {
                    instance = new TncDomainConfigManager();
                }
            }
        }

        return instance;
    }

    /**
     * Returns null when headers is null, the name is empty or no header has that name.
     */
    public static String getHeaderValue(HttpHeaders headers, String name) {
        if (headers != null && !TextUtils.isEmpty(name)) {
            HttpHeader header = headers.getHeader(name);
            if (header != null) {
                return header.value;
            }
        }

        return null;
    }

    /**
     * Writing is skipped only when both values are non-empty and equal to the stored ones.
     * Otherwise null or empty values are stored as "" and written to ttnet_tnc_config. When the
     * client config is not enabled, they also go to slots 5 and 6, which loadFromOtherProcess
     * reads back.
     */
    private void saveEtagAndAbTest(String newEtag, String newAbTest) {
        if (!TextUtils.isEmpty(newEtag) && newEtag.equals(etag) && !TextUtils.isEmpty(newAbTest) && newAbTest.equals(abTest)) {
            return;
        }

        etag = newEtag;
        abTest = newAbTest;

        if (TextUtils.isEmpty(newEtag)) {
            etag = "";
        }

        if (TextUtils.isEmpty(abTest)) {
            abTest = "";
        }

        SharedPreferences.Editor editor = ConfigPrefs.get(context, "ttnet_tnc_config", 0).edit();
        editor.putString("ttnet_tnc_etag", etag).apply();
        editor.putString("ttnet_tnc_abtest", abTest).apply();

        if (!NetClientManager.config.isEnabled()) {
            NetClientManager.config.saveValue(context, 5, etag);
            NetClientManager.config.saveValue(context, 6, abTest);
        }
    }

    /**
     * A null data object changes nothing. Each consumer is timed as its own stage in stats, in a
     * fixed order: dispatcher, DNS, connection manager, user parse task, then TNC's own settings.
     */
    private void applyConfig(JSONObject data, String rawConfig, TncTriggerType triggerType, StageStats stats) {
        if (data == null) {
            return;
        }

        stats.begin("notify_dispatch");
        // Receives the etag, abTest and lastUpdateTime current at the moment of the call.
        URLDispatcher.inst().onServerConfigChanged(data, triggerType.mValue, etag, abTest, lastUpdateTime.get());
        stats.end();

        stats.begin("notify_dns");
        HttpDnsResolver.getInstance().applyConfig(data);
        stats.end();

        stats.begin("notify_cm");
        NetConfigManager.getInstance().applyConfig(data);
        stats.end();

        stats.begin("notify_user");
        new TncConfigParseTask(this, data, rawConfig).execute();
        stats.end();

        stats.begin("notify_tnc");
        // A new positive interval replaces the repeat task: 3600 gives both task times as 3 600
        // 000 ms. The task is rebuilt only if one already exists; otherwise the new interval
        // applies when schedulePoll runs.
        int newInterval = data.optInt("tnc_update_interval", -1);
        if (newInterval > 0 && newInterval != updateIntervalSeconds.get()) {
            updateIntervalSeconds.set(newInterval);
            if (pollTimer != null) {
                ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).cancel(pollTimer);
                long updateDelayMillis = updateIntervalSeconds.get() * 1000L;
                pollTimer = new TncRepeatPollTask(this, updateDelayMillis, updateDelayMillis);
                ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).schedule2(pollTimer);
            }
        }

        // The host list is replaced only when the key is present; an empty array clears it, and
        // empty entries are dropped.
        JSONArray sendTncHostArray = data.optJSONArray("send_tnc_host_arrays");
        if (sendTncHostArray != null) {
            sendTncHosts.clear();
            for (int i = 0; i < sendTncHostArray.length(); i++) {
                if (!TextUtils.isEmpty(sendTncHostArray.optString(i))) {
                    sendTncHosts.add(sendTncHostArray.optString(i));
                }
            }
        }
        stats.end();
    }

    /**
     * Cache loads and failures leave state unchanged; a successful non-cache trigger marks
     * fetched, becomes source and stamps lastUpdateTime.
     */
    private void recordSource(TncTriggerType trigger, boolean success) {
        if (trigger == TncTriggerType.TTCACHE || !success) {
            return;
        }

        fetched.set(true);
        source = trigger;
        lastUpdateTime.set(System.currentTimeMillis());

        if (!loaded.get()) {
            loaded.set(true);
        }
    }

    /**
     * Outside the main process, this defers to loadFromOtherProcess. Cached loads never call
     * recordSource, so fetched stays false until a server result is accepted.
     */
    public static void loadFromPreferences(TncDomainConfigManager manager, StageStats stats) {
        if (!ProcessUtils.isMainProcessByProcessFlag(manager.context)) {
            manager.loadFromOtherProcess();
            return;
        }

        stats.begin("load_sp");
        SharedPreferences prefs = ConfigPrefs.get(manager.context, "ttnet_tnc_config", 0);
        String config = prefs.getString("tnc_config_str", null);
        manager.etag = prefs.getString("ttnet_tnc_etag", null);
        manager.abTest = prefs.getString("ttnet_tnc_abtest", null);
        manager.source = TncTriggerType.TTCACHE;
        stats.end();

        // An empty stored config falls back to the token and is labelled TTHardCode; if both are
        // empty, nothing is applied.
        if (TextUtils.isEmpty(config)) {
            config = NetClientManager.config.getToken();
            manager.source = TncTriggerType.TTHardCode;

            if (TextUtils.isEmpty(config)) {
                return;
            }
        }

        // Parse or apply errors are swallowed, leaving whatever fields were already set.
        try {
            stats.begin("parse_tnc");
            JSONObject json = new JSONObject(config);
            manager.summary = json.optString("summary");
            stats.end();
            manager.applyConfig(json.optJSONObject("data"), config, manager.source, stats);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Forces an immediate TTSERVER fetch, then starts the repeat task; the default 10800 s gives
     * 10 800 000 ms for both task times.
     */
    private void schedulePoll() {
        fetchConfig(true, TncTriggerType.TTSERVER);
        long updateDelayMillis = updateIntervalSeconds.get() * 1000L;
        pollTimer = new TncRepeatPollTask(this, updateDelayMillis, updateDelayMillis);
        ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).schedule2(pollTimer);
    }

    /**
     * Reads the config from slot 4 (written by handleResponse) and etag and abTest from slots 5
     * and 6, falling back to the token for the config. The data is applied as TTOTHERPROCESS with
     * a throwaway StageStats, and errors are swallowed.
     */
    private void loadFromOtherProcess() {
        try {
            String config = NetClientManager.config.loadValue(context, 4);
            if (TextUtils.isEmpty(config)) {
                config = NetClientManager.config.getToken();

                if (TextUtils.isEmpty(config)) {
                    return;
                }
            }

            etag = NetClientManager.config.loadValue(context, 5);
            abTest = NetClientManager.config.loadValue(context, 6);

            applyConfig(new JSONObject(config).optJSONObject("data"), config, TncTriggerType.TTOTHERPROCESS, new StageStats());
        } catch (Throwable ignored) {
        }
    }

    /**
     * In another process, a forced call does nothing and an unforced one reloads saved config. In
     * the main process, a forced call with an empty or "0" region schedules a TncServerTask on the
     * NETWORK pool; every other call runs a TncPortRetryTask.
     */
    public final void fetchConfig(boolean force, TncTriggerType trigger) {
        if (!ProcessUtils.isMainProcessByProcessFlag(context)) {
            if (!force) {
                loadFromOtherProcess();
            }

            return;
        }

        boolean disableAutoRequest = false;
        if (force) {
            String region = NetClientManager.config.getRegion();
            disableAutoRequest = TextUtils.isEmpty(region) || "0".equals(region);
        }

        if (disableAutoRequest) {
            ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).schedule2(new TncServerTask(this));
        } else {
            new TncPortRetryTask(this, trigger).execute();
        }
    }

    /**
     * Tries candidate hosts in order and returns true at the first response handleResponse
     * accepts; it returns false if none is accepted or there are no candidates. Candidates are
     * sendTncHosts followed by unseen entries of getBlockedHosts, or only the latter when
     * sendTncHosts is empty.
     */
    public final boolean requestDomains(TncTriggerType triggerType, boolean appendApiInfo) {
        ArrayList<String> candidateHosts = new ArrayList<>();

        if (!sendTncHosts.isEmpty()) {
            candidateHosts.addAll(sendTncHosts);
            for (Object host : NetClientManager.config.getBlockedHosts()) {
                if (!candidateHosts.contains(host)) {
                    candidateHosts.add((String) host);
                }
            }
        } else {
            candidateHosts.addAll(NetClientManager.config.getBlockedHosts());
        }

        for (String host : candidateHosts) {
            lastRequestTime.set(System.currentTimeMillis());
            lastSource = triggerType;

            // Counter snapshots and lastTncRequestTime are taken only for TTTNC triggers.
            if (triggerType == TncTriggerType.TTTNC) {
                savedRequestCounter.set(requestCounter.get());
                savedRetryCounter.set(retryCounter.get());
                lastTncRequestTime.set(System.currentTimeMillis());
            }

            String baseUrl = "https://" + host + "/get_domains/v5/";
            UrlBuilder urlBuilder = new UrlBuilder(baseUrl);

            // Failures while adding these query parameters are ignored
            try {
                // An exception here skips the remaining parameters in this block but not the
                // request itself.
                String abi = Build.SUPPORTED_ABIS[0];
                urlBuilder.addParam("abi", abi);
                urlBuilder.addParam("tnc_src", triggerType.mValue);
                urlBuilder.addParam("okhttp_version", "4.1.103.67-ul");

                if (RegionManager.getInstance().storeRegionCookie) {
                    urlBuilder.addParam("use_store_region_cookie", "1");
                }
            } catch (Throwable ignored) {
            }

            HashMap<String, String> headerMap = new HashMap<>();
            RegionManager.getInstance().fillHeaders(headerMap);

            // Checked before the request; a region present now causes RegionManager.refresh after
            // the config is applied.
            boolean hasRegion = !TextUtils.isEmpty(RegionManager.getInstance().region);
            if (!TextUtils.isEmpty(summary)) {
                headerMap.put("x-tt-tnc-summary", summary);
            }

            // Without appendApiInfo, TncHttpClient sends the request and fills the result holder
            // with headers. With it, app parameters are added and the request goes through the
            // NetClientManager interceptor chain.
            if (!appendApiInfo) {
                TncResult result = new TncResult();
                String urlString = urlBuilder.toString();

                result.requestLog = CookieManagerInit.create(urlString);
                result.flag = true;
                long beginTime = System.currentTimeMillis();

                try {
                    String rawResponse = TncHttpClient.send(result.requestLog, headerMap, result);

                    long endTime = System.currentTimeMillis();
                    canary = result.canary;
                    configHeader = result.configHeader;
                    saveEtagAndAbTest(result.etag, result.abTest);

                    // Any throwable, including one rethrown by handleResponse, moves on to the
                    // next host.
                    if (handleResponse(rawResponse, result.control, hasRegion, triggerType)) {
                        return true;
                    }
                } catch (Throwable ignored) {
                    // Try the next host
                }
            } else {
                urlBuilder.addParam("aid", NetClientManager.config.getVersion());
                urlBuilder.addParam("device_platform", "android");
                urlBuilder.addParam("version_code", NetClientManager.config.getAppKey());
                urlBuilder.addParam("channel", NetClientManager.config.getCookie());

                StringBuilder responseBuilder = new StringBuilder();
                InputStream inputStream = null;
                BufferedReader bufferedReader = null;
                InterceptResponse targetResponse = null;

                try {
                    List<HttpHeader> headers = new ArrayList<>();

                    // Headers with an empty key or value are not sent.
                    for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                        if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                            String key = entry.getKey();
                            String value = entry.getValue();

                            headers.add(new HttpHeader(key, value));
                        }
                    }

                    RequestBuilder2 requestBuilder = new RequestBuilder2();
                    requestBuilder.url(CookieManagerInit.create(urlBuilder.toString()));
                    requestBuilder.headers = headers;
                    RequestHolder request = requestBuilder.build();
                    request.metrics = new RequestMetrics();

                    InterceptResponse response = NetClientManager.getInstance(AppContextHolder.context).intercept(request);
                    targetResponse = response;

                    HttpHeaders responseHeaders = response.execute();
                    if (responseHeaders != null) {
                        // The body is read only for a successful response; lines are joined
                        // without separators. Headers are read either way, so a failed reply still
                        // updates canary, configHeader, etag and abTest. It then reaches
                        // handleResponse with an empty body, which succeeds only if control is
                        // "1".
                        if (responseHeaders.isSuccessful() && responseHeaders.body != null) {
                            inputStream = responseHeaders.body.openStream();
                            InputStreamReader streamReader = new InputStreamReader(inputStream, "UTF-8");
                            BufferedReader responseReader = new BufferedReader(streamReader);
                            bufferedReader = responseReader;
                            String line;
                            while ((line = responseReader.readLine()) != null) {
                                responseBuilder.append(line);
                            }
                        }

                        configHeader = getHeaderValue(responseHeaders, "x-tt-tnc-config");
                        canary = getHeaderValue(responseHeaders, "x-ss-canary");
                        saveEtagAndAbTest(getHeaderValue(responseHeaders, "x-ss-etag"), getHeaderValue(responseHeaders, "x-tt-tnc-abtest"));

                        if (handleResponse(responseBuilder.toString(), getHeaderValue(responseHeaders, "x-tt-tnc-control"), hasRegion, triggerType)) {
                            return true;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The response is closed first, then the reader and stream; a close failure is
                    // only printed.
                    if (targetResponse != null) {
                        targetResponse.close();
                    }
                    try {
                        if (bufferedReader != null) {
                            bufferedReader.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return false;
    }

    /**
     * A control value of "1" counts as success without changing the config. Otherwise a non-empty
     * body is parsed and applied, and the raw text is saved to preferences and, when the client
     * config is not enabled, to slot 4. An empty body returns false. Exceptions are recorded as
     * failures and return false; other throwables are recorded and rethrown.
     */
    public final boolean handleResponse(String responseText, String control, boolean hasRegion, TncTriggerType source) {
        boolean result = false;

        try {
            if ("1".equals(control)) {
                result = true;
            } else if (!TextUtils.isEmpty(responseText)) {
                JSONObject json = new JSONObject(responseText);

                summary = json.optString("summary");
                applyConfig(json.optJSONObject("data"), responseText, source, new StageStats());
                if (hasRegion) {
                    RegionManager.getInstance().refresh();
                }

                ConfigPrefs.get(context, "ttnet_tnc_config", 0)
                        .edit()
                        .putString("tnc_config_str", responseText)
                        .apply();

                if (!NetClientManager.config.isEnabled()) {
                    NetClientManager.config.saveValue(context, 4, responseText);
                }

                result = true;
            }
        } catch (Exception exception) {
            recordSource(source, false);
            return false;
        } catch (Throwable error) {
            recordSource(source, false);
            throw error;
        }

        recordSource(source, result);
        return result;
    }
}
