/*
 * Keeps one process-wide set of network settings that other code reads through the getters, filled
 * from JSON by parseRetryConfig, parseForceHttpDns and parseQuicConfig. Fields are atomics,
 * copy-on-write lists and concurrent sets and maps, so parsing and reading can run on different
 * threads. parseQuicConfig first rebuilds defaultConfig from its internal parameters and then
 * builds per-host SettingsConfig entries in hostConfigs, using that fresh defaultConfig as their
 * fallback. Host lookups such as getWorkingMode, getColdStartWorkingMode and getVersion fall back
 * to defaultConfig when a host has no entry. Most keys keep the old value when absent or out of
 * range, but several flags reset to false and some lists are emptied.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;

import feed.HostMatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * TTNET configuration singleton.
 */
public class TtnetConfig {

    public static volatile Context context;
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * object to other threads.
     */
    public static volatile TtnetConfig instance;

    /**
     * Seeds forbiddenFallbackErrors, and parseQuicConfig puts these codes back at the head of that
     * list each time it rebuilds it.
     */
    public static final Integer[] defaultForbiddenErrors = new Integer[]{-7};
    /**
     * Seeds raceFallbackErrors only; unlike the forbidden list, a parsed race_fallback_errors
     * array replaces it completely, so an empty array leaves it empty.
     */
    public static final Integer[] defaultRaceErrors = new Integer[]{27004};

    /**
     * Reverse lookup from a ConnectMode code to its constant, used by parseSettingsInto; filled
     * once in the static block and only read afterwards.
     */
    public static final Map<Integer, ConnectMode> workingModeByCode = new HashMap<>();
    static {
        // If two constants shared a code, the later one in enum order would win.
        for (ConnectMode mode : EnumSet.allOf(ConnectMode.class)) {
            workingModeByCode.put(mode.code, mode);
        }
    }

    // Global settings
    public final AtomicInteger initialDelayMs = new AtomicInteger(10000);
    public final AtomicInteger pingIntervalMs = new AtomicInteger(60000);
    public final CopyOnWriteArrayList<String> hostWhitelist = new CopyOnWriteArrayList<>();
    public final AtomicBoolean enabled = new AtomicBoolean(true);
    public final CopyOnWriteArrayList<String> hostBlacklist = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<String> pathBlacklist = new CopyOnWriteArrayList<>();
    public final AtomicBoolean retryEnabled = new AtomicBoolean(false);
    public final AtomicInteger maxWindow = new AtomicInteger(320);
    public final AtomicInteger failureCount = new AtomicInteger(0);

    // Force HTTPDNS retry settings
    public final AtomicBoolean forceHttpDnsRetry = new AtomicBoolean(false);
    /**
     * Filled only while forceHttpDnsRetry is on; parseForceHttpDns empties both this list and the
     * whitelist when it turns the flag off.
     */
    public final CopyOnWriteArrayList<Integer> forceHttpDnsErrors = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<String> forceHttpDnsWhitelist = new CopyOnWriteArrayList<>();

    // Retry policy
    public final CounterState retryPolicy = new CounterState();

    // QUIC settings
    public final AtomicBoolean quicEnabled = new AtomicBoolean(false);
    /**
     * Rebuilt from ttnet_quic_hint; entries whose value is not a port from 1 to 65535 are dropped.
     */
    public final CopyOnWriteArrayList<QuicHintSpec> quicHints = new CopyOnWriteArrayList<>();
    /**
     * This and the next broken-detection values are overwritten only by positive parsed values;
     * brokenV2 changes only when broken_v2 is present and not negative.
     */
    public final AtomicInteger brokenDelay = new AtomicInteger(300);
    public final AtomicInteger brokenDelayMaxShift = new AtomicInteger(10);
    public final AtomicInteger maxBrokenTimes = new AtomicInteger(3);
    public final AtomicBoolean brokenV2 = new AtomicBoolean(false);
    public final AtomicInteger brokenDetectDelay = new AtomicInteger(60);
    /**
     * Sorted set; replaced as a whole when ping_keepalive_hosts is present.
     */
    public final Set<String> pingKeepaliveHosts = new ConcurrentSkipListSet<>();

    // Connect retry
    public final AtomicInteger connectRetryTimes = new AtomicInteger(2);
    /**
     * Both connect retry values accept zero from the config, so retries can be switched off by
     * setting the count to 0.
     */
    public final AtomicInteger connectRetryInterval = new AtomicInteger(1000);

    // Back-off after failures doubles per failure when on; the config is marked loaded once read
    public final AtomicBoolean adaptiveBackoff = new AtomicBoolean(false);
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    // Hosts that may be routed by their Alt-Svc answers, and hosts that share cookies
    public final AtomicBoolean altSvcHostsEnabled = new AtomicBoolean(false);
    public final Set<HostKey> altSvcHosts = ConcurrentHashMap.newKeySet();
    public final CopyOnWriteArrayList<String> shareCookieHostList = new CopyOnWriteArrayList<>();
    public final RaceDnsStaleCache raceDnsStaleCache = new RaceDnsStaleCache();
    public final RectRequestControl rectRequestControl = new RectRequestControl();

    /** Which hosts may race against a stale DNS answer, on which networks, for how long (s). */
    public static final class RaceDnsStaleCache {
        public final CopyOnWriteArrayList<String> wildcharHosts = new CopyOnWriteArrayList<>();
        public final CopyOnWriteArrayList<String> forbidWildcharHosts = new CopyOnWriteArrayList<>();
        public volatile int netTypes;
        public volatile int staleInterval = 600;
        public volatile boolean wifiTagEnabled;
    }

    /** Rules for requests to hosts outside the secure lists: headers, black and white lists. */
    public static final class RectRequestControl {
        public final CopyOnWriteArrayList<String> scyHeaders = new CopyOnWriteArrayList<>();
        public final CopyOnWriteArrayList<String> scyRectBl = new CopyOnWriteArrayList<>();
        public final CopyOnWriteArrayList<String> scyRectWl = new CopyOnWriteArrayList<>();
        public final AtomicBoolean disableReportInscyRect = new AtomicBoolean(false);
        public final AtomicBoolean onlyControlWebview = new AtomicBoolean(false);
        public final AtomicBoolean rmInscyOutWl = new AtomicBoolean(false);
    }

    // Fallback settings
    public final CopyOnWriteArrayList<Integer> forbiddenFallbackErrors = new CopyOnWriteArrayList<>(Arrays.asList(defaultForbiddenErrors));
    /**
     * When true, isFallbackError reports true for every code regardless of
     * forbiddenFallbackErrors.
     */
    public final AtomicBoolean disableFallback = new AtomicBoolean(false);

    // TCP race settings
    public final CopyOnWriteArrayList<Integer> raceFallbackErrors = new CopyOnWriteArrayList<>(Arrays.asList(defaultRaceErrors));
    /**
     * Overwritten only by a positive repeat_save_interval.
     */
    public final AtomicInteger repeatSaveInterval = new AtomicInteger(300);
    public final AtomicInteger delayTcpRace = new AtomicInteger(0);
    /**
     * parseQuicConfig reads destroy_when_failed with a default of 0, so any internal block without
     * the key resets this to 0.
     */
    public final AtomicInteger destroyWhenFailed = new AtomicInteger(0);

    // Misc settings
    public final AtomicBoolean enable10Af = new AtomicBoolean(false);
    /**
     * Stays -1 until a positive unordered_num arrives, which is then capped at 5: 3 gives 3, 8
     * gives 5.
     */
    public final AtomicInteger unorderedNum = new AtomicInteger(-1);
    public final AtomicBoolean enableCacheCertRes = new AtomicBoolean(false);

    // Config objects
    public final SettingsConfig defaultConfig = new SettingsConfig();
    /**
     * Keyed by the exact host string; parseQuicConfig only puts or overwrites entries, so a host
     * dropped from a later config keeps its earlier settings.
     */
    public final ConcurrentMap<String, SettingsConfig> hostConfigs = new ConcurrentHashMap<>();

    /**
     * Set on every parseRetryConfig call, so a missing report_reset_error_list turns it off.
     */
    public final AtomicBoolean reportResetError = new AtomicBoolean(false);

    public final ConnectionConfig connectionConfig = new ConnectionConfig();
    public final FetchState fetchState = new FetchState();
    /**
     * Read by isExcludedHost; not final, so the whole list reference can be swapped.
     */
    public List<String> excludedSuffixes = new CopyOnWriteArrayList<>();

    /**
     * Double-checked locking: the outer check avoids the lock once the instance exists, the inner
     * one stops two racing threads from both constructing it.
     */
    public static TtnetConfig getInstance() {
        if (instance == null) {
            synchronized (TtnetConfig.class) {
                if (instance == null) {
                    instance = new TtnetConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Plain string suffix test, so the suffix "b.com" matches both "a.b.com" and "ab.com".
     */
    public static boolean isExcludedHost(String host) {
        return endsWithAny(host, getInstance().excludedSuffixes);
    }

    /**
     * Returns false for an empty or null host or a null or empty list; empty suffix entries are
     * skipped so they cannot match every host.
     */
    public static boolean endsWithAny(String host, List<String> suffixes) {
        if (!TextUtils.isEmpty(host) && suffixes != null && !suffixes.isEmpty()) {
            for (String suffix : suffixes) {
                if (!TextUtils.isEmpty(suffix) && host.endsWith(suffix)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Appends to output without clearing it; each part is checked against the current entries
     * before being trimmed and added. For "a.com,x.a.com" on an empty list, "a.com" is added and
     * "x.a.com" is skipped because it ends with "a.com".
     */
    public static void parseCsvInto(String csv, List<String> output) {
        if (!TextUtils.isEmpty(csv) && output != null) {
            for (String part : csv.split(",")) {
                if (!TextUtils.isEmpty(part) && !endsWithAny(part, output)) {
                    output.add(part.trim());
                }
            }
        }
    }

    /**
     * Fills every field of target, taking each from defaults when its key is absent or invalid; a
     * null json leaves target unchanged.
     */
    public static void parseSettingsInto(JSONObject json, SettingsConfig target, SettingsConfig defaults) {
        if (json == null) return;

        String version = json.optString("version");
        target.sdkVersion = TextUtils.isEmpty(version) ? defaults.sdkVersion : version;

        json.optInt("ignore_quic_alt_svc", -1);

        // ping_keepalive_interval is stored in timeoutSeconds; zero, negative or absent values
        // take the default.
        int timeout = json.optInt("ping_keepalive_interval", -1);
        target.timeoutSeconds = timeout <= 0 ? defaults.timeoutSeconds : timeout;

        int workingMode = json.optInt("working_mode", -1);
        // Only the FALLBACK or RACE code is accepted here; any other value, including DEFAULT's
        // code, falls back to defaults.fallbackPolicy.
        if (workingMode == ConnectMode.FALLBACK.code || workingMode == ConnectMode.RACE.code) {
            target.fallbackPolicy = workingModeByCode.get(workingMode);
        } else {
            target.fallbackPolicy = defaults.fallbackPolicy;
        }

        int coldStartMode = json.optInt("cold_start_working_mode", -1);
        // Accepts any code from DEFAULT's up to RACE's inclusive, so DEFAULT is a valid cold-start
        // mode even though it is rejected for working_mode.
        if (coldStartMode >= ConnectMode.DEFAULT.code && coldStartMode <= ConnectMode.RACE.code) {
            target.defaultPolicy = workingModeByCode.get(coldStartMode);
        } else {
            target.defaultPolicy = defaults.defaultPolicy;
        }

        String tcpHost = json.optString("tcp_host");
        // Unlike the other fields, a missing tcp_host does not copy from defaults; target keeps
        // whatever it already held, so getTcpHost does not inherit a default host.
        if (!TextUtils.isEmpty(tcpHost)) {
            target.appVersion = tcpHost;
        }

        int maxTime = json.optInt("max_time_before_crypto_handshake_seconds", -1);
        int maxIdle = json.optInt("max_idle_time_before_crypto_handshake_seconds", -1);
        // Start from the defaults and override only in the cases below.
        target.maxConnections = defaults.maxConnections;
        target.maxRetries = defaults.maxRetries;

        // With defaults.maxConnections 10: maxTime absent and maxIdle 4 gives maxRetries 4.
        // maxIdle absent and maxTime 20 above defaults.maxRetries gives maxConnections 20. Both
        // set as 20 and 4 sets both; 4 and 20 keeps both defaults.
        if (maxTime <= 0) {
            if (maxIdle > 0 && defaults.maxConnections > maxIdle) {
                target.maxRetries = maxIdle;
            }
        } else if (maxIdle <= 0) {
            if (maxTime > defaults.maxRetries) {
                target.maxConnections = maxTime;
            }
        } else if (maxTime > maxIdle) {
            target.maxConnections = maxTime;
            target.maxRetries = maxIdle;
        }
    }

    /**
     * Replaces output with the array's non-empty strings; a null json, empty key or missing array
     * leaves output untouched, while an empty array clears it.
     */
    public static void readStringList(JSONObject json, String key, List<String> output) {
        if (json == null || TextUtils.isEmpty(key)) return;

        org.json.JSONArray array = json.optJSONArray(key);
        if (array == null) return;

        List<String> tmp = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            String val = array.optString(i);
            if (!TextUtils.isEmpty(val)) {
                tmp.add(val);
            }
        }
        // The list is cleared and then refilled, so a concurrent reader can briefly see it empty.
        output.clear();
        output.addAll(tmp);
    }

    public final void setEnabled(boolean enable) {
        enabled.set(enable);
    }

    /**
     * With the default list, code -7 returns true and any other code false unless disableFallback
     * is set.
     */
    public final boolean isFallbackError(int errorCode) {
        return disableFallback.get() || forbiddenFallbackErrors.contains(errorCode);
    }

    /**
     * Returns per-host settings only while QUIC is enabled, and null when the host has no entry;
     * unlike getVersion there is no defaultConfig fallback.
     */
    public final SettingsConfig settingsFor(HttpClientRequest request) {
        if (quicEnabled.get() && request != null && request.key != null && !TextUtils.isEmpty(request.key.host)) {
            return hostConfigs.get(request.key.host);
        }
        return null;
    }

    /**
     * An empty host or a host without an entry gets defaultConfig's version.
     */
    public final String getVersion(String host) {
        if (!TextUtils.isEmpty(host)) {
            SettingsConfig config = hostConfigs.get(host);
            if (config != null) {
                return config.sdkVersion;
            }
        }
        return defaultConfig.sdkVersion;
    }

    /**
     * json must be non-null, since methods are called on it directly. Each list or count keeps its
     * previous value when its key is absent, except the buckets and the three flags at the end.
     */
    public final void parseRetryConfig(JSONObject json) {
        org.json.JSONArray array = json.optJSONArray("ttnet_request_retry_error_list");
        if (array != null) {
            List<Integer> tmp = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Integer.MAX_VALUE marks entries that are not numbers and drops them; a real
                // MAX_VALUE code would be dropped too.
                int val = array.optInt(i, Integer.MAX_VALUE);
                if (val != Integer.MAX_VALUE) {
                    tmp.add(val);
                }
            }
            // An array with no usable codes keeps the previous codes rather than clearing them.
            if (!tmp.isEmpty()) {
                retryPolicy.codes.clear();
                retryPolicy.codes.addAll(tmp);
            }
        }

        int delayTime = json.optInt("ttnet_request_retry_delay_interval_ms", -1);
        if (delayTime > 0) {
            // The delay is stored in attemptCount and the maximum attempts below in failureCount.
            retryPolicy.attemptCount.set(delayTime);
        }

        int maxRetries = json.optInt("ttnet_request_retry_max_attempts", -1);
        if (maxRetries > 0) {
            retryPolicy.failureCount.set(maxRetries);
        }

        // Hosts and paths are split on commas without trimming, so spaces after commas remain part
        // of each entry.
        String hostBlackList = json.optString("request_retry_forbide_host_list");
        if (!TextUtils.isEmpty(hostBlackList)) {
            retryPolicy.hosts.clear();
            retryPolicy.hosts.addAll(Arrays.asList(hostBlackList.split(",")));
        }

        String pathBlackList = json.optString("request_retry_forbide_path_list");
        if (!TextUtils.isEmpty(pathBlackList)) {
            retryPolicy.tags.clear();
            retryPolicy.tags.addAll(Arrays.asList(pathBlackList.split(",")));
        }

        // Buckets are always rebuilt, so a missing ttnet_request_retry_customize_list clears any
        // earlier buckets.
        org.json.JSONArray buckets = json.optJSONArray("ttnet_request_retry_customize_list");
        List<Bucket> bucketList = new ArrayList<>();
        if (buckets != null) {
            for (int i = 0; i < buckets.length(); i++) {
                JSONObject bucketJson = buckets.optJSONObject(i);
                if (bucketJson != null) {
                    org.json.JSONArray hosts = bucketJson.optJSONArray("wildchar_hosts");
                    if (hosts != null) {
                        Bucket bucket = new Bucket();
                        for (int j = 0; j < hosts.length(); j++) {
                            String host = hosts.optString(j);
                            if (!TextUtils.isEmpty(host)) {
                                bucket.entries.add(host);
                            }
                        }
                        org.json.JSONArray codes = bucketJson.optJSONArray("errors");
                        if (codes != null) {
                            for (int j = 0; j < codes.length(); j++) {
                                int code = codes.optInt(j, Integer.MAX_VALUE);
                                if (code != Integer.MAX_VALUE) {
                                    bucket.uniqueIds.add(code);
                                }
                            }
                            // delay_ms goes to hitCount and attempts to missCount.
                            bucket.hitCount = bucketJson.optInt("delay_ms", -1);
                            bucket.missCount = bucketJson.optInt("attempts", -1);
                            // A bucket is kept only with at least one host, at least one error
                            // code, a positive delay and a positive attempt count; a bucket
                            // without an errors array is never added.
                            if (!bucket.entries.isEmpty() && !bucket.uniqueIds.isEmpty() && bucket.hitCount > 0 && bucket.missCount > 0) {
                                bucketList.add(bucket);
                            }
                        }
                    }
                }
            }
        }
        retryPolicy.buckets.clear();
        retryPolicy.buckets.addAll(bucketList);

        // Each of these three flags is true only for the value 1 and resets to false when its key
        // is absent.
        int reportReset = json.optInt("report_reset_error_list", -1);
        reportResetError.set(reportReset == 1);

        int requestDelay = json.optInt("request_delay_with_await", -1);
        retryPolicy.active.set(requestDelay == 1);

        int requestRetryV2 = json.optInt("request_retry_v2", -1);
        retryPolicy.finished.set(requestRetryV2 == 1);
    }

    /**
     * Empty hosts and hosts without an entry get defaultConfig's fallback policy.
     */
    public final ConnectMode getWorkingMode(String host) {
        if (TextUtils.isEmpty(host)) {
            return defaultConfig.fallbackPolicy;
        }
        SettingsConfig config = hostConfigs.get(host);
        return config != null ? config.fallbackPolicy : defaultConfig.fallbackPolicy;
    }

    /**
     * json must be non-null. Turning the flag off clears both lists and skips the rest; when on,
     * an absent array keeps its previous list.
     */
    public final void parseForceHttpDns(JSONObject json) {
        int enable = json.optInt("ttnet_request_retry_force_httpdns_v2", -1);
        forceHttpDnsRetry.set(enable == 1);

        if (!forceHttpDnsRetry.get()) {
            forceHttpDnsWhitelist.clear();
            forceHttpDnsErrors.clear();
            return;
        }

        org.json.JSONArray errors = json.optJSONArray("ttnet_retry_force_httpdns_error_list");
        List<Integer> tmpErrors = new ArrayList<>();
        if (errors != null) {
            for (int i = 0; i < errors.length(); i++) {
                // optInt without a fallback yields 0 for entries that are not numbers, so they are
                // stored as code 0 instead of being dropped.
                tmpErrors.add(errors.optInt(i));
            }
            forceHttpDnsErrors.clear();
            forceHttpDnsErrors.addAll(tmpErrors);
        }

        org.json.JSONArray whiteList = json.optJSONArray("ttnet_retry_force_httpdns_white_list");
        List<String> tmpWhite = new ArrayList<>();
        if (whiteList != null) {
            for (int i = 0; i < whiteList.length(); i++) {
                String host = whiteList.optString(i);
                if (!TextUtils.isEmpty(host)) {
                    tmpWhite.add(host);
                }
            }
            forceHttpDnsWhitelist.clear();
            forceHttpDnsWhitelist.addAll(tmpWhite);
        }
    }

    /**
     * Steps run in a fixed order: enable flag, hints, internal parameters that rebuild
     * defaultConfig, then host parameters built on that defaultConfig. A null json changes
     * nothing.
     */
    public final void parseQuicConfig(JSONObject json) {
        if (json == null) return;

        int quicEnable = json.optInt("ttnet_quic_enabled", -1);
        // Anything other than exactly 1, including an absent key, turns QUIC off, which makes
        // settingsFor return null.
        quicEnabled.set(quicEnable == 1);

        JSONObject hints = json.optJSONObject("ttnet_quic_hint");
        if (hints != null) {
            List<QuicHintSpec> tmp = new ArrayList<>();
            Iterator<String> keys = hints.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = hints.optString(key);
                // Keys with an empty value are skipped; the value must parse as a port in 1 to
                // 65535, so "443" is kept while "0", "70000" and "abc" are skipped.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    try {
                        int port = Integer.parseInt(value);
                        if (port <= 0 || port > 65535) continue;
                    } catch (Throwable t) {
                        continue;
                    }
                    String host;
                    String protocol;
                    android.net.Uri uri = android.net.Uri.parse(key);
                    if (!TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost())) {
                        protocol = uri.getScheme();
                        host = uri.getHost();
                    } else {
                        host = key;
                        protocol = "https";
                    }
                    // This second parse cannot fail because the same value already parsed above.
                    tmp.add(new QuicHintSpec(protocol, host, Integer.parseInt(value)));
                }
            }
            // A present hints object always replaces the list, so one with only invalid entries
            // empties it.
            quicHints.clear();
            quicHints.addAll(tmp);
        }

        JSONObject internal = json.optJSONObject("ttnet_quic_internal_param");
        if (internal != null) {
            int val = internal.optInt("broken_delay", -1);
            if (val > 0) brokenDelay.set(val);

            val = internal.optInt("broken_delay_max_shift", -1);
            if (val > 0) brokenDelayMaxShift.set(val);

            val = internal.optInt("max_broken_times", -1);
            if (val > 0) maxBrokenTimes.set(val);

            val = internal.optInt("broken_v2", -1);
            if (val >= 0) brokenV2.set(val == 1);

            val = internal.optInt("broken_detect_delay", -1);
            if (val > 0) brokenDetectDelay.set(val);

            val = internal.optInt("connect_retry_times", -1);
            if (val >= 0) connectRetryTimes.set(val);

            val = internal.optInt("connect_retry_interval", -1);
            if (val >= 0) connectRetryInterval.set(val);

            org.json.JSONArray pingHosts = internal.optJSONArray("ping_keepalive_hosts");
            if (pingHosts != null) {
                List<String> hosts = new ArrayList<>();
                for (int i = 0; i < pingHosts.length(); i++) {
                    String host = pingHosts.optString(i);
                    if (!TextUtils.isEmpty(host)) {
                        hosts.add(host);
                    }
                }
                pingKeepaliveHosts.clear();
                pingKeepaliveHosts.addAll(hosts);
            }

            org.json.JSONArray forbiddenErrors = internal.optJSONArray("forbidden_fallback_errors");
            if (forbiddenErrors != null) {
                // The rebuilt list always starts with the default codes and skips duplicates: [5,
                // -7, 5] becomes [-7, 5].
                List<Integer> errors = new ArrayList<>(Arrays.asList(defaultForbiddenErrors));
                for (int i = 0; i < forbiddenErrors.length(); i++) {
                    int code = forbiddenErrors.optInt(i, Integer.MAX_VALUE);
                    if (code != Integer.MAX_VALUE && !errors.contains(code)) {
                        errors.add(code);
                    }
                }
                forbiddenFallbackErrors.clear();
                forbiddenFallbackErrors.addAll(errors);
            }

            val = internal.optInt("disable_fallback", -1);
            // Like enable10Af and enableCacheCertRes below, this resets to false whenever an
            // internal block lacks the key.
            disableFallback.set(val == 1);

            val = internal.optInt("delay_tcp_race", -1);
            if (val >= 0) delayTcpRace.set(val);

            org.json.JSONArray raceErrors = internal.optJSONArray("race_fallback_errors");
            if (raceErrors != null) {
                List<Integer> errors = new ArrayList<>();
                for (int i = 0; i < raceErrors.length(); i++) {
                    int code = raceErrors.optInt(i, Integer.MAX_VALUE);
                    if (code != Integer.MAX_VALUE && !errors.contains(code)) {
                        errors.add(code);
                    }
                }
                raceFallbackErrors.clear();
                raceFallbackErrors.addAll(errors);
            }

            val = internal.optInt("repeat_save_interval", -1);
            if (val > 0) repeatSaveInterval.set(val);

            val = internal.optInt("destroy_when_failed", 0);
            if (val >= 0) destroyWhenFailed.set(val);

            val = internal.optInt("enable_10_af", -1);
            enable10Af.set(val == 1);

            val = internal.optInt("unordered_num", -1);
            if (val > 0) unorderedNum.set(Math.min(val, 5));

            val = internal.optInt("enable_cache_cert_res", -1);
            enableCacheCertRes.set(val == 1);

            // defaultConfig is parsed against a fresh SettingsConfig, so missing keys reset it to
            // SettingsConfig's initial values instead of keeping earlier ones.
            parseSettingsInto(internal, defaultConfig, new SettingsConfig());
        }

        // Per-host parameters are only read when QUIC hints were supplied.
        JSONObject hostParams = json.optJSONObject("ttnet_quic_host_params");
        // Each host gets a new SettingsConfig with defaultConfig as its defaults; if no internal
        // block came in this call, the defaultConfig from an earlier call is used.
        if (hostParams != null && hints != null) {
            Iterator<String> keys = hostParams.keys();
            while (keys.hasNext()) {
                String host = keys.next();
                if (!TextUtils.isEmpty(host)) {
                    JSONObject params = hostParams.optJSONObject(host);
                    if (params != null) {
                        SettingsConfig config = new SettingsConfig();
                        parseSettingsInto(params, config, defaultConfig);
                        hostConfigs.put(host, config);
                    }
                }
            }
        }
    }

    /**
     * Empty hosts and hosts without an entry get defaultConfig's cold-start mode.
     */
    public final ConnectMode getColdStartWorkingMode(String host) {
        if (TextUtils.isEmpty(host)) {
            return defaultConfig.defaultPolicy;
        }
        SettingsConfig config = hostConfigs.get(host);
        return config != null ? config.defaultPolicy : defaultConfig.defaultPolicy;
    }

    /**
     * Returns null for an empty host or one without an entry; there is no default TCP host.
     */
    public final String getTcpHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        SettingsConfig config = hostConfigs.get(host);
        return config != null ? config.appVersion : null;
    }

    /**
     * The blocked list is checked first, so a host matching both lists is rejected; a host
     * matching neither is also rejected.
     */
    public final boolean isQuicHost(String host) {
        if (TextUtils.isEmpty(host)) return false;

        for (String blocked : connectionConfig.blockedHosts) {
            if (HostMatcher.matches(host, blocked)) return false;
        }
        for (String allowed : connectionConfig.allowedHosts) {
            if (HostMatcher.matches(host, allowed)) return true;
        }
        return false;
    }
}
