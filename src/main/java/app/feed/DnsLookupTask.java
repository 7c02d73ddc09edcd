/*
 * Starts a DNS lookup for a list of hosts, by HTTP DNS or by the system resolver, and relays
 * results to a DnsResultListener. run schedules request tasks on the HTTPDNS_EXECUTE executor and
 * passes itself as their callback. Those tasks cache results, then call back onPrefetch once for
 * an HTTP DNS batch or onSingleDnsRequest once per system-resolved host.
 */
package app.feed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class DnsLookupTask extends TimedTask implements DnsRequestCallback {
    public final CacheState cacheState;
    public final DnsCache cache;
    public final boolean httpDnsEnabled;
    /**
     * Filled in the constructor with addAll, so later changes to the caller's list do not affect
     * this request.
     */
    public final List<String> hosts = new ArrayList();
    public final DnsResultListener resultSink;
    public final boolean syncMode;
    public final LookupMode lookupMode;
    public final DnsResolverSettings netEnvironment;

    public DnsLookupTask(LookupMode mode, List<String> hostList, CacheState reason, DnsResolverSettings config, DnsCache cache, DnsResultListener handler, boolean httpdnsEnabled, boolean sync) {
        this.lookupMode = mode;
        this.hosts.addAll(hostList);
        this.cacheState = reason;
        this.netEnvironment = config;
        this.cache = cache;
        this.resultSink = handler;
        this.httpDnsEnabled = httpdnsEnabled;
        this.syncMode = sync;
    }

    @Override // X.DnsRequestCallback
    public final void onPrefetch(long startTime, long endTime, DnsResponse response) {
        this.resultSink.onBatchDnsResult(this.hosts, this.syncMode, response, startTime, endTime);
    }

    @Override // X.DnsRequestCallback
    public final void onSingleDnsRequest(String host, long startTime, long endTime, int errorCode, List<String> ipv4, List<String> ipv6, boolean throughHttpDns, DnsSource dnsSource) {
        this.resultSink.onDnsResult(host, this.syncMode, startTime, endTime, errorCode, ipv4, ipv6);
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (this.lookupMode) {
            case HTTPDNS:
                // One request covers all hosts; httpDnsEnabled goes in as the staleAllowed flag
                // and expiredAllowed is always true.
                ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_EXECUTE).schedule2(new HttpDnsRequestTask(this.hosts, this.httpDnsEnabled, true, this, SystemClock.elapsedRealtime(), this.netEnvironment, this.cache, this.cacheState));
                return;
            case PROC:
                // The system resolver takes one host per task, so each host is scheduled
                // separately.
                for (String host : this.hosts) {
                    ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_EXECUTE).schedule2(new LocalDnsResolveTask(host, this, SystemClock.elapsedRealtime(), this.cache, this.netEnvironment, this.cacheState));
                }
                return;
            // Other modes schedule nothing, so no callback fires.
            default:
                return;
        }
    }
}
