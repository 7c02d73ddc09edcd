/*
 * Callback for single-host results, carrying addresses, TTL, source and success, and for prefetch
 * responses with a record hash.
 */
package app.feed;

import java.util.List;

public interface DnsRequestCallback {
    void onSingleDnsRequest(String host, long recordHash, long fetchTimeMs, int ttlSeconds, List<String> ipList, List<String> ipv6List, boolean success, DnsSource source);

    void onPrefetch(long recordHash, long fetchTimeMs, DnsResponse response);
}
