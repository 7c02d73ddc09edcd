/*
 * Holds one host's resolved IPv4 and IPv6 addresses with the TTL, the source and the fetch time,
 * and tells whether they are still usable. One constructor takes fresh lookup results and stamps
 * the current time. The other rebuilds a record from address strings with a given fetch time and
 * marks it fromConfig. Once cache is set, expiry also compares that cache's sequence against
 * reuseLimit.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class DnsRecord {
    public final String host;
    public final List<String> ipList;
    public final List<String> ipv6List;
    public final int ttlSeconds;
    public final DnsSource source;
    public final int flags;
    public final long fetchTimeMs;
    public final boolean fromConfig;
    public CacheState fetchMode;
    public int reuseLimit;
    public TimedTask pendingTask;
    public DnsCache cache;

    /**
     * Copies the given lists into new ones, so later changes to the caller's lists do not reach
     * the record. A null list leaves its side empty.
     */
    public DnsRecord(String host, List<String> ipList, List<String> ipv6List, int ttlSeconds, DnsSource source, int flags) {
        this.ipList = new ArrayList<>();
        this.ipv6List = new ArrayList<>();
        this.fetchMode = CacheState.CACHE_UNSET;
        this.reuseLimit = 0;
        this.pendingTask = null;
        this.cache = null;
        this.host = host;
        if (ipList != null) {
            this.ipList.addAll(ipList);
        }

        if (ipv6List != null) {
            this.ipv6List.addAll(ipv6List);
        }

        this.ttlSeconds = ttlSeconds;
        this.source = source;
        this.flags = flags;
        this.fetchTimeMs = System.currentTimeMillis();
        this.fromConfig = false;
    }

    public DnsRecord(String host, String[] hostArray, int ttlSeconds, DnsSource source, long fetchTimeMs) {
        this.ipList = new ArrayList<>();
        this.ipv6List = new ArrayList<>();
        this.fetchMode = CacheState.CACHE_UNSET;
        this.reuseLimit = 0;
        this.pendingTask = null;
        this.cache = null;
        this.host = host;
        // Strings that are neither IPv4 nor IPv6 are dropped. A null array throws.
        for (int i = 0; i < hostArray.length; ++i) {
            String addr = hostArray[i];
            if (IpAddressUtils.isIpv4(addr)) {
                this.ipList.add(addr);
            } else if (IpAddressUtils.isIpv6(addr)) {
                this.ipv6List.add(addr);
            }
        }

        this.ttlSeconds = ttlSeconds;
        this.source = source;
        this.flags = 0;
        this.fetchTimeMs = fetchTimeMs;
        this.fromConfig = true;
    }

    public final boolean isExpired() {
        // Expired once the TTL has passed, or once the cache sequence exceeds reuseLimit. For
        // example, a record fetched at 1000 ms with TTL 60 expires after 61000 ms. The 1000L keeps
        // the product in long arithmetic.
        return System.currentTimeMillis() > this.fetchTimeMs + this.ttlSeconds * 1000L || this.cache != null && this.cache.sequence > this.reuseLimit;
    }

    public final boolean isStale() {
        // Requires cache to be set. Adds the network environment's stale allowance, in seconds,
        // beyond the TTL.
        return System.currentTimeMillis() > this.fetchTimeMs + this.ttlSeconds * 1000L + this.cache.netEnvironment.staleSeconds.get() * 1000L;
    }

    public final boolean hasExceededReuse() {
        return this.cache != null && this.cache.sequence > this.reuseLimit;
    }
}
