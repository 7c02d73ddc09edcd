package app.feed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Settings of the DNS resolution layer shared by the cache, the resolvers and the lookup tasks.
 * Timeouts and TTLs are in seconds; the per-host maps override the defaults for one host.
 */
public final class DnsResolverSettings {
    public AppEnvironment appEnvironment;
    public final DnsConfig config = new DnsConfig();
    /** Host of the HTTPDNS service; it is never itself resolved through HTTPDNS (see selfHost). */
    public volatile String httpDnsHost;
    public volatile String selfHost;
    /** Seconds added to a record's TTL before its cache refresh runs. */
    public final AtomicLong gc = new AtomicLong(0L);
    /** Seconds past its TTL that an expired record may still be served; 0 serves none. */
    public final AtomicLong staleSeconds = new AtomicLong(0L);
    public final AtomicInteger defaultTtl = new AtomicInteger(60);
    public final AtomicInteger raceTimeoutSec = new AtomicInteger(5);
    public final AtomicInteger localTimeoutSec = new AtomicInteger(5);
    public final AtomicInteger httpDnsTimeoutSec = new AtomicInteger(5);
    public final AtomicBoolean anySourceAllowed = new AtomicBoolean(false);
    public final AtomicBoolean cancelDisabled = new AtomicBoolean(false);
    public final AtomicBoolean raceDisabled = new AtomicBoolean(false);
    public final AtomicBoolean httpDnsCacheEnabled = new AtomicBoolean(true);
    public final AtomicBoolean localCacheEnabled = new AtomicBoolean(true);
    /** Whether expiring local (PROC) records are also refreshed in batches. */
    public final AtomicBoolean procAllowed = new AtomicBoolean(false);
    /** Number of distinct expiring hosts that triggers one batch refresh. */
    public final AtomicInteger batchThreshold = new AtomicInteger(5);
    /** Set once the DNS settings have been fetched from the server. */
    public final AtomicBoolean fetched = new AtomicBoolean(false);
    /** Hosts resolved again in one batch when the network changes. */
    public final CopyOnWriteArrayList<String> hosts = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<String> raceHosts = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<String> preferHttpDnsHosts = new CopyOnWriteArrayList<>();
    public final Map<String, List<String>> backupIps = new ConcurrentHashMap<>();
    public final Map<String, List<String>> preferIps = new ConcurrentHashMap<>();
    public final Map<String, Integer> localTimeouts = new ConcurrentHashMap<>();
    public final Map<String, Integer> httpDnsTimeouts = new ConcurrentHashMap<>();
    /** Per-host TTL in seconds that a resolved record's TTL is raised to; 0 when none is set. */
    public final Map<String, Integer> ttlOverrides = new ConcurrentHashMap<>();

    public final boolean isPreferHttpDns(String host) {
        return host != null && preferHttpDnsHosts.contains(host);
    }

    /** Whether records of this source are cached (and refreshed) at all. */
    public final boolean isCacheEnabled(String host, DnsSource source) {
        return source == DnsSource.SOURCE_HTTPDNS ? httpDnsCacheEnabled.get() : localCacheEnabled.get();
    }

    public final int getLocalTimeoutSec(String host) {
        Integer timeout = host != null ? localTimeouts.get(host) : null;
        return timeout != null ? timeout : localTimeoutSec.get();
    }

    public final int getTtlOverride(String host) {
        Integer ttl = host != null ? ttlOverrides.get(host) : null;
        return ttl != null ? ttl : 0;
    }

    public final int getHttpDnsTimeoutSec(String host) {
        Integer timeout = host != null ? httpDnsTimeouts.get(host) : null;
        return timeout != null ? timeout : httpDnsTimeoutSec.get();
    }
}
