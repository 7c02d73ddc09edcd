/*
 * Listener for one host's result with its addresses and TTL, and for a batch result with request
 * and response times.
 */
package app.feed;

import java.util.List;

public interface DnsResultListener {
    void onDnsResult(String host, boolean success, long recordHash, long fetchTimeMs, int ttlSeconds, List<String> ipList, List<String> ipv6List);

    void onBatchDnsResult(List<String> results, boolean success, DnsResponse response, long requestTimeMs, long responseTimeMs);
}
