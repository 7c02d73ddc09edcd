/*
 * Holds process-wide network tuning read from a JSON config, and starts URL preconnects.
 * applyConfig reads nested objects and pushes most values into the TtnetConfig singleton and the
 * static executor settings. Session-check settings, preconnect URL lists, forced HTTP/1.1 hosts
 * and socket pool limits go into this instance's atomic fields and copy-on-write lists, which
 * other threads read without locking. When session checks are enabled and hosts are set,
 * applyConfig also schedules a ConditionalFlushTask on the NETWORK executor. preconnect rewrites
 * each URL through the URL dispatcher before passing the list to PreConnectManager.
 */
package app.feed;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.ok3.connection.PreConnectManager;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.DispatchResult;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLRequest;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetConfigManager {
    /**
     * Created lazily by getInstance. It is volatile so that the double-checked locking there
     * publishes a fully built object.
     */
    public static volatile NetConfigManager instance;
    /**
     * Seconds between h2 session checks, default 90. applyConfig accepts only values of 30 or
     * more, and scheduleSessionCheck multiplies the value by 1000.
     */
    public AtomicInteger h2SessionCheckInterval = new AtomicInteger(90);
    public final AtomicBoolean h2SessionCheckEnabled = new AtomicBoolean(false);
    public final CopyOnWriteArrayList<String> sessionCheckHosts = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<String> preconnectUrls = new CopyOnWriteArrayList<>();
    /**
     * Filled from the delayed preconnect object. delayPreconnectTimeMs holds the delay in ms,
     * defaults to 5000 and changes only on a positive config value.
     */
    public final CopyOnWriteArrayList<String> delayPreconnectUrls = new CopyOnWriteArrayList<>();
    public final AtomicLong delayPreconnectTimeMs = new AtomicLong(5000L);
    public final CopyOnWriteArrayList<String> forceHttp11Hosts = new CopyOnWriteArrayList<>();
    /**
     * Socket pool limits, defaulting to 15 and 180, changed only by positive values from the
     * socket pool object.
     */
    public final AtomicInteger maxIdleConnections = new AtomicInteger(15);
    public final AtomicInteger keepAliveDuration = new AtomicInteger(180);
    /**
     * Defaults 5 and 60. Set from a thread_pool object inside the h2 config, positive values only.
     */
    public final AtomicInteger threadPoolSize = new AtomicInteger(5);
    public final AtomicInteger threadPoolKeepAliveTime = new AtomicInteger(60);
    public final AtomicBoolean useNewThreadPool = new AtomicBoolean(false);
    /**
     * Last scheduled session check, kept so that scheduleSessionCheck can cancel it before
     * submitting a new one.
     */
    public TimedTask sessionCheckTask = null;

    public static NetConfigManager getInstance() {
        // The unsynchronized read is the fast path. The second check inside the lock stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (NetConfigManager.class) {
                if (instance == null) {
                    instance = new NetConfigManager();
                }
            }
        }
        return instance;
    }

    public static void preconnect(List<String> urls) {
        // On the main thread the resolution is handed off to a task instead of running inline
        if (Looper.getMainLooper() == Looper.myLooper() && CookieManagerInit.enabled) {
            new ListFlushTask(urls).flush();
            return;
        }
        // Reached off the main thread, or on it when CookieManagerInit.enabled is false. The
        // dispatcher lookups then run on the calling thread.
        resolveAndPreconnect(urls);
    }

    public static void resolveAndPreconnect(List<String> urls) {
        // A null list is ignored. An empty list still reaches PreConnectManager as an empty list.
        if (urls == null) return;
        ArrayList<String> resolvedUrls = new ArrayList();
        Iterator iterator = urls.iterator();
        while (iterator.hasNext()) {
            String url = (String) iterator.next();
            Uri parse = Uri.parse(url);
            // A URL whose path is empty gains a trailing slash before dispatch. A null path, as
            // for an opaque URI, leaves it unchanged.
            if (parse.getPath() != null && parse.getPath().isEmpty()) {
                url = url + "/";
            }
            // Each URL is dispatched as a GET. The dispatched URL replaces it only when a result
            // exists and its URL passes isValidUrl. Otherwise the slash-adjusted URL is kept, and
            // input order is preserved.
            DispatchResult result = URLDispatcher.inst().getDispatchResultForUrl(new URLRequest(url, "GET", null));
            if (result != null && UrlUtils.isValidUrl(result.mDispatchedURL)) {
                url = result.mDispatchedURL;
            }
            resolvedUrls.add(url);
        }
        PreConnectManager.getInstance().preConnect(resolvedUrls);
    }

    public static boolean isEnabled() {
        // Any exception from the policy lookup counts as disabled.
        try {
            return ErrorPolicy.DEFAULTS.isEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A null config is ignored. Most settings change only when their key is present and in range,
     * so a partial config leaves other values as they were. Exceptions where an absent key resets
     * a value are noted below.
     */
    public final void applyConfig(JSONObject config) {
        int value;
        int overtime;
        if (config == null) return;
        TtnetConfig manager = TtnetConfig.getInstance();
        JSONObject httpDnsConfig = config.optJSONObject("ttnet_h2_config");
        if (httpDnsConfig != null) {
            // Seconds in the config become milliseconds in pingIntervalMs, so 20 becomes 20000.
            value = httpDnsConfig.optInt("ping_keepalive_interval", -1);
            if (value > 0) {
                manager.pingIntervalMs.set(value * 1000);
            }
            value = httpDnsConfig.optInt("ping_probe_timeout", -1);
            // Runs after the interval update above, so the new interval is the bound. With 20000
            // ms, 10 is stored as 10000. Zero, 15 or more, or anything not below the interval in
            // ms is dropped.
            if (value * 1000 < manager.pingIntervalMs.get() && value > 0 && value < 15) {
                manager.initialDelayMs.set(value * 1000);
            }
            List<String> hostList = new ArrayList<String>();
            // Empty entries are skipped. The whitelist is replaced only when the array exists, so
            // an empty array clears it.
            JSONArray hosts = httpDnsConfig.optJSONArray("ping_keepalive_hosts");
            if (hosts != null) {
                for (int i = 0; i < hosts.length(); i++) {
                    String host = hosts.optString(i);
                    if (!TextUtils.isEmpty(host)) {
                        hostList.add(host);
                    }
                }
                manager.hostWhitelist.clear();
                manager.hostWhitelist.addAll(hostList);
            }
            TtnetConfig.readStringList(httpDnsConfig, "reuse_session_request_wildchar_hosts", manager.hostBlacklist);
        }
        JSONObject socketConfig = config.optJSONObject("ttnet_socket_config");
        if (socketConfig != null) {
            // optInt without a default returns 0 for an absent key, which passes the check and
            // turns retryEnabled off. Only a negative value leaves it unchanged.
            value = socketConfig.optInt("enable_quick_test_when_socket_timeout_set");
            if (value >= 0) {
                manager.retryEnabled.set(value > 0);
            }
            // Absent or non-positive values leave maxWindow and failureCount unchanged.
            overtime = socketConfig.optInt("reconnect_timeout", -1);
            if (overtime > 0) {
                manager.maxWindow.set(overtime);
            }
            overtime = socketConfig.optInt("triplicate_ip_numbers_less_than", -1);
            if (overtime > 0) {
                manager.failureCount.set(overtime);
            }
        }
        // These three parsers take the whole config object and read their own keys from it.
        manager.parseForceHttpDns(config);
        manager.parseRetryConfig(config);
        manager.parseQuicConfig(config);
        JSONObject ttneConfig = config.optJSONObject("race_dns_stale_cache_config");
        // An absent stale-cache object resets it: both host lists cleared, stale interval 600 and
        // net types 0. wifiTagEnabled is left as it was.
        if (ttneConfig == null) {
            manager.raceDnsStaleCache.wildcharHosts.clear();
            manager.raceDnsStaleCache.forbidWildcharHosts.clear();
            manager.raceDnsStaleCache.staleInterval = 600;
            manager.raceDnsStaleCache.netTypes = 0;
        } else {
            TtnetConfig.readStringList(ttneConfig, "wildchar_hosts", manager.raceDnsStaleCache.wildcharHosts);
            TtnetConfig.readStringList(ttneConfig, "forbid_wildchar_hosts", manager.raceDnsStaleCache.forbidWildcharHosts);
            overtime = ttneConfig.optInt("stale_interval", -1);
            if (overtime > 0) {
                manager.raceDnsStaleCache.staleInterval = overtime;
            }
            ttneConfig.optInt("backup_delay_ms", -1);
            // Zero is accepted here, unlike stale_interval, which needs a positive value.
            overtime = ttneConfig.optInt("net_types", -1);
            if (overtime >= 0) {
                manager.raceDnsStaleCache.netTypes = overtime;
            }
            // Any value other than 1, including an absent key, turns the wifi tag off.
            overtime = ttneConfig.optInt("wifi_tag_enabled", -1);
            manager.raceDnsStaleCache.wifiTagEnabled = overtime == 1;
            ttneConfig.optInt("wifi_backup_enabled", -1);
        }
        JSONObject requestConfig = config.optJSONObject("rect_request_control");
        if (requestConfig != null) {
            TtnetConfig.readStringList(requestConfig, "scy_headers", manager.rectRequestControl.scyHeaders);
            TtnetConfig.readStringList(requestConfig, "scy_rect_wl", manager.rectRequestControl.scyRectWl);
            // An absent key gives -1 and leaves the flag. 1 sets it true, and 0 or any other
            // non-negative value sets it false.
            overtime = requestConfig.optInt("rm_inscy_out_wl", -1);
            if (overtime >= 0) {
                manager.rectRequestControl.rmInscyOutWl.set(overtime == 1);
            }
            TtnetConfig.readStringList(requestConfig, "scy_rect_bl", manager.rectRequestControl.scyRectBl);
            overtime = requestConfig.optInt("disable_report_inscy_rect", -1);
            if (overtime >= 0) {
                manager.rectRequestControl.disableReportInscyRect.set(overtime == 1);
            }
            overtime = requestConfig.optInt("only_control_webview", -1);
            if (overtime >= 0) {
                manager.rectRequestControl.onlyControlWebview.set(overtime == 1);
            }
            // Reads share_cookie_host_list from the top-level config, but only when the request
            // control object exists.
            TtnetConfig.parseCsvInto(config.optString("share_cookie_host_list"), manager.shareCookieHostList);
        }
        TtnetConfig.readStringList(config, "ip_pooling_reused_forbid_wildchar_hosts", manager.pathBlacklist);
        overtime = config.optInt("okhttp_dns_threadpool_size", -1);
        // Only sizes above 6 are applied, so 6 is ignored and 8 is stored.
        if (overtime > 6) {
            ExecutorTypePoolExecutor.poolSize.set(overtime);
        }
        overtime = config.optInt("okhttp_dns_normal_threadpool", -1);
        // Set on every call, so an absent key or any value other than 1 turns the fixed pool off.
        ExecutorTypePoolExecutor.useFixedPool.set(overtime == 1);
        overtime = config.optInt("okdns_io_priority", -100);
        // Values outside -20 to 19 are dropped. The default of -100 makes an absent key fall
        // outside that range.
        if (overtime >= -20 && overtime <= 19) {
            OkDnsIoPriority.threadCount.set(overtime);
        }
        overtime = config.optInt("enable_record_okio", -1);
        // True only for 1. Zero clears the flag, and an absent key leaves it.
        if (overtime >= 0) {
            ExecutorTypePoolExecutor.httpdnsDisabled.set(overtime == 1);
        }
        // Reads the same h2 object again, this time for this instance's session-check and thread
        // pool fields.
        JSONObject jsonObject = config.optJSONObject("ttnet_h2_config");
        if (jsonObject != null) {
            overtime = jsonObject.optInt("h2_session_check_interval", -1);
            // Values under 30 are ignored, so config never sets a check period below 30000 ms.
            if (overtime >= 30) {
                h2SessionCheckInterval.set(overtime);
            }
            // Any positive value enables the check, 0 disables it and an absent key leaves it.
            overtime = jsonObject.optInt("h2_session_check_enabled", -1);
            if (overtime >= 0) {
                h2SessionCheckEnabled.set(overtime > 0);
            }
            JSONArray jSONArray = jsonObject.optJSONArray("session_check_hosts");
            ArrayList hosts = new ArrayList();
            if (jSONArray != null) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    String host = jSONArray.optString(i);
                    if (!TextUtils.isEmpty(host)) {
                        // Each host gets an https scheme prefix. The list is replaced only when
                        // the array is present.
                        hosts.add("https://" + host);
                    }
                }
                sessionCheckHosts.clear();
                sessionCheckHosts.addAll(hosts);
            }

            // Scheduling happens only inside this h2 block, so a config without that block never
            // starts or restarts the check. The flag and hosts may still hold values from an
            // earlier call.
            if (h2SessionCheckEnabled.get() && !sessionCheckHosts.isEmpty()) {
                scheduleSessionCheck();
            }

            JSONObject threadConfig = jsonObject.optJSONObject("thread_pool");
            if (threadConfig != null) {
                overtime = threadConfig.optInt("pool_size", -1);
                if (overtime > 0) {
                    threadPoolSize.set(overtime);
                }
                overtime = threadConfig.optInt("keep_alive_time", -1);
                if (overtime > 0) {
                    threadPoolKeepAliveTime.set(overtime);
                }
                // use_new_pool falls back to false whenever thread_pool exists without a value of
                // 1.
                overtime = threadConfig.optInt("use_new_pool", -1);
                useNewThreadPool.set(overtime == 1);
            }
        }
        // Keys are URLs. A URL is kept only if its value is a non-empty string, and that value is
        // not stored. The list is cleared only when the object is present.
        JSONObject preconnectConfig = config.optJSONObject("ttnet_preconnect_urls");
        Iterator<String> keys;
        String url;
        if (preconnectConfig != null) {
            preconnectUrls.clear();
            keys = preconnectConfig.keys();
            while (keys.hasNext()) {
                url = keys.next();
                String method = preconnectConfig.optString(url);
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(method)) {
                    preconnectUrls.add(url);
                }
            }
        }

        // Same rules as above, filling the delayed list instead.
        preconnectConfig = config.optJSONObject("delay_preconnect_urls");
        if (preconnectConfig != null) {
            delayPreconnectUrls.clear();
            keys = preconnectConfig.keys();
            while (keys.hasNext()) {
                url = keys.next();
                String method = preconnectConfig.optString(url);
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(method)) {
                    delayPreconnectUrls.add(url);
                }
            }
        }

        // Positive values only, so 3000 replaces the 5000 default while 0 keeps it.
        overtime = config.optInt("ttnet_delay_preconnect_time_ms", -1);
        if (overtime > 0) {
            delayPreconnectTimeMs.set(overtime);
        }

        // Cleared and refilled only when the array exists, with empty strings dropped.
        JSONArray forceHttp11Array = config.optJSONArray("force_http11_wildchar_hosts");
        if (forceHttp11Array != null) {
            forceHttp11Hosts.clear();
            for (int i = 0; i < forceHttp11Array.length(); i++) {
                String host = forceHttp11Array.optString(i);
                if (!TextUtils.isEmpty(host)) {
                    forceHttp11Hosts.add(host);
                }
            }
        }

        JSONObject socketPoolConfig = config.optJSONObject("ttok_socket_pool_param");
        if (socketPoolConfig != null) {
            overtime = socketPoolConfig.optInt("max_idle_connections", -1);
            if (overtime > 0) {
                maxIdleConnections.set(overtime);
            }
            overtime = socketPoolConfig.optInt("keep_alive_duration", -1);
            if (overtime > 0) {
                keepAliveDuration.set(overtime);
            }
        }
    }

    /**
     * Wraps this instance in a NetPreconnectTask and calls flush on it directly instead of
     * submitting it to an executor.
     */
    public final void checkH2Sessions() {
        new NetPreconnectTask(this).flush();
    }

    public final void scheduleSessionCheck() {
        // At most one check from this instance stays pending, because any earlier task is
        // cancelled before a new one is built.
        if (sessionCheckTask != null) {
            ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).cancel(sessionCheckTask);
        }

        // Widened to long before multiplying, so 90 seconds gives 90000 ms.
        long intervalMs = (long) h2SessionCheckInterval.get() * 1000L;
        sessionCheckTask = new ConditionalFlushTask(this, intervalMs);
        ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).submit(sessionCheckTask);
    }
}
