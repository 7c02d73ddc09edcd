/*
 * Keeps request statistics in one lazily created singleton built with double-checked locking.
 * recordRequest, synchronized on the instance, returns early when tracking is disabled, the URI is
 * blacklisted, or the network type is not Wi-Fi, 3G, 4G or 5G. Otherwise it updates two
 * independent things: a five-minute success, error and duration window for one fixed domain, taken
 * only for direct requests, and per-host failure counts that block a host whose failures are both
 * many and frequent, taken only while isOptimized holds. Both sections swallow any Throwable.
 */
package app.feed;

import android.net.Uri;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class NetworkStatsTracker {

    /**
     * Maps each host to the time it was blocked.
     */
    public final ConcurrentHashMap<String, Long> blockedHosts = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, HostErrorState> hostStates = new ConcurrentHashMap<>();
    public boolean enabled;
    public static final Object instanceLock = new Object();
    public final ConcurrentHashMap<String, DomainStats> domainStats = new ConcurrentHashMap<>();
    public static volatile NetworkStatsTracker instance;

    public NetworkStatsTracker() {
        this.enabled = true;
    }

    public static boolean isOptimized() {
        // True only when current network info exists and its type is 1.
        return NetworkInfoHolder.current != null && NetworkInfoHolder.current.type == 1;
    }

    public static NetworkStatsTracker getInstance() {
        if(instance == null) {
            synchronized (instanceLock) {
                if(instance == null) {
                    instance = new NetworkStatsTracker();
                }
            }
        }
        return instance;
    }

    public final synchronized void recordRequest(String uri, boolean e, long rt, boolean direct) {
        if(!this.enabled) {
            return;
        }

        if(StringUtils.isBlacklisted(uri)) {
            return;
        }
        int networkType = 0;
        if(NetworkInfoHolder.current != null) {
            networkType = NetworkTypeResolver.resolve(NetworkInfoHolder.current.context).code;
        }
        if(!(networkType == NetworkType.WIFI.code || networkType == NetworkType.MOBILE_4G.code
                || networkType == NetworkType.MOBILE_3G.code
                || networkType == NetworkType.MOBILE_3G_H.code
                || networkType == NetworkType.MOBILE_3G_HP.code
                || networkType == NetworkType.MOBILE_5G.code)) {
            return;
        }

        long v = 0;
        try {
            // Domain stats are kept only for direct requests when network info is absent or its
            // type is not 2.
            if((NetworkInfoHolder.current == null || NetworkInfoHolder.current.type != 2) && direct) {
                String domain = "p.pstap.com";
                if(domainStats.containsKey(domain)) {
                    DomainStats stats = domainStats.get(domain);
                    // A false e or a non-positive rt counts as an error, so a success with rt 0 is
                    // an error.
                    if(!e || rt <= 0) {
                        stats.errorCount ++;
                    } else {
                        stats.successCount ++;
                        stats.totalDuration += rt;
                    }
                    long now = System.currentTimeMillis();
                    // After 300000 ms, five minutes, the average is taken: for example, 4
                    // successes totaling 2000 ms give 500. Then all counters restart with the
                    // window starting at now.
                    if (now - stats.windowStartTime > 300000) {
                        if(stats.successCount > 0) {
                            v = stats.totalDuration / stats.successCount;
                        }
                        JSONObject ob = new JSONObject();
                        ob.put("error", stats.errorCount);
                        ob.put("success", stats.successCount);
                        ob.put("average_duration", v);
                        if(isOptimized()) {
                            ob.put("has_opt", 1);
                        }
                        // reset stats window
                        stats.errorCount = 0;
                        stats.successCount = 0;
                        stats.totalDuration = 0;
                        stats.windowStartTime = now;
                    }
                } else{
                    // The first record classifies by e alone and seeds totalDuration with rt in
                    // both cases.
                    DomainStats stats;
                    if(!e) {
                        stats = new DomainStats(0, 1, rt);
                    } else {
                        stats = new DomainStats(1, 0, rt);
                    }
                    domainStats.put(domain, stats);
                }

            }
        } catch (Throwable throwable) {
        }

        if(!isOptimized()) {
            return;
        }
        try {
            Uri parsedUri = Uri.parse(uri);
            String host = parsedUri.getHost();
            // The default threshold of 5 is replaced by a positive failureThreshold from the
            // current network info.
            int failureThreshold = 5;

            if(hostStates.containsKey(host)) {
                HostErrorState host1 = hostStates.get(host);
                if(host1 != null) {
                    // A blocked host is skipped outright; the reset below is reached only for
                    // unblocked hosts, so this method never clears blocked.
                    if(host1.blocked) {
                        return;
                    }

                    if(!e) {
                        ++host1.failureCount;
                    }

                    ++host1.totalCount;
                    if(NetworkInfoHolder.current != null && NetworkInfoHolder.current.failureThreshold > 0) {
                        failureThreshold = NetworkInfoHolder.current.failureThreshold;
                    }

                    // Integer percentages apply. With threshold 5, 5 failures out of 45 give 11
                    // and block the host, while 5 out of 51 give 9, do not block, and the window
                    // then resets.
                    if(host1.failureCount >= failureThreshold
                            && host1.failureCount * 100 / host1.totalCount >= 10) {
                        host1.blocked = true;
                        host1.totalCount = 0;
                        host1.failureCount = 0;
                        this.blockedHosts.put(host, Long.valueOf(System.currentTimeMillis()));
                        return;
                    }

                    // Counts restart once totalCount exceeds windowSize, 51 requests under the
                    // default.
                    if(host1.totalCount > host1.windowSize) {
                        host1.totalCount = 0;
                        host1.failureCount = 0;
                        host1.blocked = false;
                    }
                }
            } else {
                // On first sight of a host, one failure is counted if e is false, and no blocking
                // check runs.
                int failureCount = e ? 0 : 1;

                int windowSize;
                if(NetworkInfoHolder.current != null && NetworkInfoHolder.current.windowSize > 0) {
                    windowSize = NetworkInfoHolder.current.windowSize;
                } else {
                    windowSize = 50;
                }

                HostErrorState state = new HostErrorState(failureCount, windowSize);
                this.hostStates.put(host, state);
            }
        } catch (Throwable ignored) {
            // ignored
        }
    }
}
