/*
 * Turns cache entries into newline-separated text lines and saves them to two preference stores.
 * Only entries with a known net type and zero flags are considered. Each is matched against the
 * config's preload and async host patterns. Matching, recently valid records become one line. That
 * line goes to the preload text while the preload count stays within batchSize, and to the async
 * text while the async count stays within retryCount. Preload text is saved to backupPrefs and
 * async text to prefs.
 */
package app.feed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

public final class DnsCachePersistTask extends TimedTask {
    public DnsCache manager;
    public DnsConfig request;

    public DnsCachePersistTask(DnsCache manager, DnsConfig request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public final void run() {
        DnsCache cache = this.manager;
        DnsConfig config = this.request;
        StringBuilder preloadBuilder = new StringBuilder();
        StringBuilder asyncBuilder = new StringBuilder();
        int preloadCount = 0;
        int asyncCount = 0;
        for (Map.Entry<DnsCacheKey, DnsRecord> entry : cache.cacheEntries.entrySet()) {
            DnsCacheKey key = entry.getKey();
            DnsRecord record = entry.getValue();
            // Null pairs, records with any flag set and keys with the UNKNOWN net type are never
            // persisted.
            if (key != null && record != null && record.flags == 0 && key.netType != DnsNetType.UNKNOWN) {
                boolean preloadMatch = false;
                // Only the first matching pattern counts, so each counter rises at most once per
                // entry. Counters rise on a match even if the record is later skipped for age or
                // for having no addresses.
                for (String pattern : config.preloadHosts) {
                    if (HostMatcher.matches(key.host, pattern)) {
                        preloadCount++;
                        preloadMatch = true;
                        break;
                    }
                }
                boolean asyncMatch = false;
                for (String pattern : config.asyncHosts) {
                    if (HostMatcher.matches(key.host, pattern)) {
                        asyncCount++;
                        asyncMatch = true;
                        break;
                    }
                }
                if (!preloadMatch && !asyncMatch) {
                    continue;
                }
                // Scanning stops only once both counts pass their caps. If just one has, later
                // entries can still fill the other text.
                if (preloadCount > config.batchSize && asyncCount > config.retryCount) {
                    break;
                }
                // Only records that have not been expired for longer than the configured window are persisted
                if (System.currentTimeMillis() - record.fetchTimeMs - record.ttlSeconds * 1000L <= config.expireSeconds * 1000L) {
                    // Line layout: host|source code|net type code|mncMcc#addresses|record source
                    // code|ttl seconds|fetch time ms. Addresses are comma-joined, IPv4 first, then
                    // IPv6.
                    StringBuilder entryBuilder = new StringBuilder().append(key.host).append("|").append(key.source.code).append("|")
                            .append(key.netType.code).append("|").append(key.mncMcc).append("#");
                    ArrayList<String> addresses = new ArrayList<>();
                    addresses.addAll(record.ipList);
                    addresses.addAll(record.ipv6List);
                    StringBuilder addressBuilder = new StringBuilder();
                    for (String address : addresses) {
                        if (!TextUtils.isEmpty(address)) {
                            addressBuilder.append(address);
                            addressBuilder.append(",");
                        }
                    }
                    // Needs at least one non-empty address. Records with none are skipped.
                    if (addressBuilder.length() == 0) {
                        continue;
                    }
                    // Drops the trailing comma, so "a,b," becomes "a,b".
                    String line = entryBuilder.append(addressBuilder.substring(0, addressBuilder.lastIndexOf(",")) + "|" + record.source.code
                            + "|" + record.ttlSeconds + "|" + record.fetchTimeMs).toString();
                    // With retryCount 2, the third async match is counted but not written, and
                    // neither is any later one.
                    if (asyncMatch && asyncCount <= config.retryCount) {
                        asyncBuilder.append(line);
                        asyncBuilder.append("\n");
                    }
                    if (preloadMatch && preloadCount <= config.batchSize) {
                        preloadBuilder.append(line);
                        preloadBuilder.append("\n");
                    }
                }
            }
        }

        String preloadData = preloadBuilder.toString();
        // Empty text skips the write, so a run with nothing to save keeps the stored value. Both
        // stores use the same key, and apply writes in the background.
        if (!TextUtils.isEmpty(preloadData)) {
            cache.backupPrefs.edit().putString("ttok_dns", preloadData).apply();
        }

        String asyncData = asyncBuilder.toString();
        if (!TextUtils.isEmpty(asyncData)) {
            cache.prefs.edit().putString("ttok_dns", asyncData).apply();
        }

    }
}
