/*
 * Keeps resolved DNS records in a concurrent map keyed by host and source. For QUIC hosts the key
 * also carries network type and operator fields. Result tasks store records through putCache,
 * which cancels any pending task for the key and schedules a new one when caching is enabled for
 * that host. Lookups go through lookupWithOptions to findCacheEntry, which decides whether an
 * expired record may still be returned. loadFromPreferences reads persisted records back and only
 * fills keys not already present. getCacheStats reports load statistics for domains matching the
 * configured host lists.
 */
package app.feed;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DnsCache {
    public final AppEnvironment appEnvironment;
    /**
     * Shared by lookup threads and result tasks; the putIfAbsent during loading keeps records
     * stored live from being replaced by persisted ones.
     */
    public final ConcurrentHashMap<DnsCacheKey, DnsRecord> cacheEntries = new ConcurrentHashMap();
    public final DnsResolverSettings netEnvironment;
    public NetworkType networkType = NetworkType.NONE;
    public volatile SharedPreferences prefs = null;
    /**
     * Reported by getCacheStats for domains matching asyncHosts, with sync set to 1.
     */
    public final DnsFetchState preloadStats = new DnsFetchState();
    public volatile SharedPreferences backupPrefs = null;
    /**
     * Reported by getCacheStats for domains matching preloadHosts, with sync set to 0.
     */
    public final DnsFetchState asyncStats = new DnsFetchState();
    /**
     * Copied into each stored record's reuseLimit by putCache; persisted records get -1 instead.
     */
    public int sequence = 0;
    /**
     * Maps each DnsNetType code to its constant so persisted key fields can be turned back into
     * enums; filled once by the static block.
     */
    public static final Map<Integer, DnsNetType> networkTypes = new HashMap();
    public static final Map<Integer, DnsSource> sources = new HashMap();

    static {
        // If two constants shared a code, the later one in declaration order would replace the
        // earlier in the map.
        Iterator it = EnumSet.allOf(DnsNetType.class).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            DnsNetType next = (DnsNetType) it.next();
            networkTypes.put(next.code, next);
        }
        Iterator it2 = EnumSet.allOf(DnsSource.class).iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            DnsSource next2 = (DnsSource) it2.next();
            sources.put(next2.code, next2);
        }
    }

    public DnsCache(AppEnvironment env, DnsResolverSettings config) {
        this.appEnvironment = env;
        this.netEnvironment = config;
    }

    /**
     * Never skips and never allows the stale QUIC fallback.
     */
    public final DnsRecord lookup(String domain, DnsSource source, boolean preferHttpDns) {
        return lookupWithOptions(domain, source, preferHttpDns, false, false);
    }

    /**
     * Returns null at once when skip is set. Example for SOURCE_ANY with preferHttpDns false:
     * SOURCE_PROC is searched, and SOURCE_HTTPDNS only if that gave null.
     */
    public final DnsRecord lookupWithOptions(String domain, DnsSource source, boolean preferHttpDns, boolean skip, boolean staleFallback) {
        if (skip) {
            return null;
        }
        if (source == DnsSource.SOURCE_ANY) {
            // Try the preferred source first, then fall back to the other one
            DnsRecord record = findCacheEntry(domain, preferHttpDns ? DnsSource.SOURCE_HTTPDNS : DnsSource.SOURCE_PROC, staleFallback);
            return record == null ? findCacheEntry(domain, preferHttpDns ? DnsSource.SOURCE_PROC : DnsSource.SOURCE_HTTPDNS, staleFallback) : record;
        }
        return findCacheEntry(domain, source, staleFallback);
    }

    /**
     * Returns null for an empty domain or one matching neither host list. asyncHosts are checked
     * before preloadHosts, so a domain in both gets the asyncHosts answer. The size field carries
     * failCount, which loadFromPreferences sets to the length of the persisted text.
     */
    public final JSONObject getCacheStats(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        Iterator<String> it = this.netEnvironment.config.asyncHosts.iterator();
        while (it.hasNext()) {
            if (HostMatcher.matches(domain, it.next())) {
                JSONObject ret = new JSONObject();
                try {
                    ret.put("cost", this.preloadStats.lastFetchTime);
                    ret.put("finished", this.preloadStats.valid ? 1 : 0);
                    ret.put("size", this.preloadStats.failCount);
                    ret.put("sync", 1);
                    return ret;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return ret;
                }
            }
        }
        for (String host : this.netEnvironment.config.preloadHosts) {
            if (HostMatcher.matches(domain, host)) {
                JSONObject ret2 = new JSONObject();
                try {
                    ret2.put("cost", this.asyncStats.lastFetchTime);
                    ret2.put("finished", this.asyncStats.valid ? 1 : 0);
                    ret2.put("size", this.asyncStats.failCount);
                    ret2.put("sync", 0);
                    return ret2;
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    return ret2;
                }
            }
        }
        return null;
    }

    public final void putCache(DnsRecord record, CacheState state) {
        // Only records with flags equal to 0 are stored; any other record is ignored.
        if (record.flags == 0) {
            DnsCacheKey key = new DnsCacheKey(record.host, record.source);
            DnsRecord existingRecord = this.cacheEntries.get(key);
            // Cancels the previous record's pending task so a replaced record leaves no scheduled
            // task behind.
            if (!(existingRecord == null || existingRecord.pendingTask == null)) {
                ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_IO).cancel(existingRecord.pendingTask);
            }
            record.fetchMode = state;
            record.cache = this;
            // Stamps the current sequence; findCacheEntry consults hasExceededReuse on expired
            // records.
            record.reuseLimit = this.sequence;
            // QUIC hosts are stored under a key that also carries the current network type and
            // operator, so a lookup must add the same network info to find them.
            if (TtnetConfig.getInstance().isQuicHost(record.host)) {
                ConnectionConfig connectionConfig = TtnetConfig.getInstance().connectionConfig;
                DnsCacheKey dnsCacheKey = new DnsCacheKey(record.host, record.source);
                applyNetworkInfo(dnsCacheKey, connectionConfig);
                this.cacheEntries.put(dnsCacheKey, record);
            } else {
                this.cacheEntries.put(key, record);
            }
            if (this.netEnvironment.isCacheEnabled(record.host, record.source)) {
                // Expiry in milliseconds is gc plus the TTL in seconds, times 1000; example: gc
                // 1000 and ttlSeconds 60 give 1060000.
                long expireTime = (this.netEnvironment.gc.get() + record.ttlSeconds) * 1000L;
                record.pendingTask = new AsyncSingleDnsTask(this, expireTime, record);
                ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_IO).schedule2(record.pendingTask);
            }
        }
    }

    public final void loadConfigAsync(DnsConfig config) {
        // Runs a DnsCachePersistTask on the FILE executor rather than on the caller's thread.
        ExecutorTypePoolExecutor.getInstance(ExecutorType.FILE).schedule2(new DnsCachePersistTask(this, config));
    }

    /**
     * Fallback test for expired records: only with staleFallback set, only for QUIC hosts, and
     * only until TTL plus the connection timeout past the fetch time. Example: ttlSeconds 60,
     * timeoutSeconds 30 and fetchTimeMs T allow use until T + 90000 ms.
     */
    public static boolean isUsable(String host, DnsRecord record, boolean staleFallback) {
        return staleFallback && TtnetConfig.getInstance().isQuicHost(host) && System.currentTimeMillis() < (((long) record.ttlSeconds) * 1000) + record.fetchTimeMs + (((long) TtnetConfig.getInstance().connectionConfig.timeoutSeconds) * 1000);
    }

    /**
     * Persisted text holds one record per line as key#record, each half split by '|' into exactly
     * CacheKeyField.MAX and DnsRecordField.MAX fields; any malformed line is skipped silently.
     */
    public final void loadFromPreferences(SharedPreferences preferences, DnsFetchState stats) {
        String[] pairs;
        long startTime = SystemClock.elapsedRealtime();
        String persisted = preferences.getString("ttok_dns", "");
        // lastFetchTime measures only the preference read, and failCount holds the character
        // length of the stored text, zero when nothing is stored.
        stats.valid = true;
        stats.failCount = persisted.length();
        stats.lastFetchTime = SystemClock.elapsedRealtime() - startTime;
        if (!TextUtils.isEmpty(persisted) && (pairs = persisted.split("\n")) != null) {
            for (String persistedRecord : pairs) {
                if (!TextUtils.isEmpty(persistedRecord)) {
                    String[] fields = persistedRecord.split("#");
                    if (fields != null && fields.length == 2 && !TextUtils.isEmpty(fields[0]) && !TextUtils.isEmpty(fields[1])) {
                        String[] keyFields = fields[0].split("\\|");
                        if (keyFields != null) {
                            if (keyFields.length == CacheKeyField.MAX.code) {
                                String[] recordFields = fields[1].split("\\|");
                                if (recordFields != null && recordFields.length == DnsRecordField.MAX.code) {
                                    String ipList = recordFields[DnsRecordField.IP.code];
                                    String source = recordFields[DnsRecordField.SOURCE.code];
                                    String ttl = recordFields[DnsRecordField.TTL.code];
                                    String fetchTime = recordFields[DnsRecordField.FETCH_TIME.code];
                                    // IPs inside the record field are separated by commas.
                                    String[] ipAddresses = ipList.split(",");
                                    if (ipAddresses != null && ipAddresses.length != 0) {
                                        try {
                                            int ttlSeconds = Integer.parseInt(ttl);
                                            long persistedFetchTime = Long.parseLong(fetchTime);
                                            // Keeps entries up to expireSeconds past their TTL.
                                            // Example: ttl 60 and expireSeconds 1800 keep an entry
                                            // for 1860 s after its fetch time.
                                            if (System.currentTimeMillis() <= (((long) ttlSeconds) * 1000) + persistedFetchTime + (((long) this.netEnvironment.config.expireSeconds) * 1000)) {
                                                String host = keyFields[CacheKeyField.HOST.code];
                                                String keySource = keyFields[CacheKeyField.SOURCE.code];
                                                String netType = keyFields[CacheKeyField.NET_TYPE.code];
                                                String mncMcc = keyFields[CacheKeyField.MNC_MCC.code];
                                                // Codes missing from the maps yield null enum values
                                                // rather than an error.
                                                DnsSource dnsSource = sources.get(Integer.parseInt(keySource));
                                                DnsCacheKey key = new DnsCacheKey(host, dnsSource);
                                                key.netType = networkTypes.get(Integer.parseInt(netType));
                                                key.mncMcc = mncMcc;
                                                // Existing entries win; putIfAbsent also covers a
                                                // concurrent insert between this check and the put.
                                                if (this.cacheEntries.get(key) == null) {
                                                    DnsRecord record = new DnsRecord(host, ipAddresses, ttlSeconds, sources.get(Integer.valueOf(Integer.parseInt(source))), persistedFetchTime);
                                                    // Loaded records get reuseLimit -1 instead of the
                                                    // current sequence.
                                                    record.reuseLimit = -1;
                                                    record.cache = this;
                                                    this.cacheEntries.putIfAbsent(key, record);
                                                }
                                            }
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * WiFi sets netType and, when config is enabled, an empty operator; cellular sets netType and
     * operator only if the operator string is non-empty; any other type leaves both unset.
     * strictCompare is set in every case.
     */
    private void applyNetworkInfo(DnsCacheKey key, ConnectionConfig config) {
        DnsNetType dnsNetType = DnsNetType.UNKNOWN;
        switch (NetworkTypeResolver.resolve(this.netEnvironment.appEnvironment.getContext())) {
            case MOBILE_2G:
            case MOBILE_3G:
            case MOBILE_4G:
            case MOBILE_5G:
                dnsNetType = DnsNetType.CELLULAR;
                break;
            case WIFI:
                dnsNetType = DnsNetType.WIFI;
                break;
        }
        if (dnsNetType == DnsNetType.WIFI) {
            key.netType = dnsNetType;
            if (config != null && config.enabled) {
                key.mncMcc = "";
            }
        } else if (dnsNetType == DnsNetType.CELLULAR && !TextUtils.isEmpty(getNetworkOperator())) {
            key.netType = dnsNetType;
            key.mncMcc = getNetworkOperator();
        }
        key.strictCompare = true;
    }

    /**
     * Returns an empty string below API 23, when the service is missing, or on any throwable.
     */
    private String getNetworkOperator() {
        String ret = "";
        try {
            TelephonyManager telephonyManager;
            if (Build.VERSION.SDK_INT >= 23) {
                telephonyManager = (TelephonyManager) this.netEnvironment.appEnvironment.getContext().getApplicationContext().getSystemService("phone");
            } else {
                telephonyManager = null;
            }
            if (telephonyManager == null) {
                return "";
            }
            return telephonyManager.getNetworkOperator();
        } catch (Throwable t) {
            return ret;
        }
    }

    /**
     * Unexpired records are returned directly. An expired record is still returned while caching
     * is enabled for its host and it is not stale, not past its reuse limit and not from config;
     * otherwise only isUsable can keep it.
     */
    private DnsRecord findCacheEntry(String host, DnsSource source, boolean staleFallback) {
        DnsCacheKey key = new DnsCacheKey(host, source);
        // Network info is added only on the stale-fallback path for QUIC hosts, the same key shape
        // putCache uses for them.
        if (staleFallback && TtnetConfig.getInstance().isQuicHost(host)) {
            applyNetworkInfo(key, TtnetConfig.getInstance().connectionConfig);
        }
        DnsRecord record2 = this.cacheEntries.get(key);
        if (record2 == null) {
            return null;
        }
        if (!record2.isExpired()) {
            return record2;
        }
        String host2 = key.host;
        DnsSource source2 = key.source;
        if (!this.netEnvironment.isCacheEnabled(host2, source2) || record2.isStale() || record2.hasExceededReuse() || record2.fromConfig) {
            if (isUsable(key.host, record2, staleFallback)) {
                return record2;
            }
            return null;
        }
        return record2;
    }
}
