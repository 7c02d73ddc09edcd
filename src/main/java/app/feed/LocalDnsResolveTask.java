/*
 * Resolves one host through the system resolver and splits the addresses into IPv4 and IPv6 lists.
 * It passes them, with any error code, to a ProcResultTask on the HTTPDNS_IO executor, which
 * caches and reports them.
 */
package app.feed;

import android.os.SystemClock;

import feed.HostMatcher;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class LocalDnsResolveTask extends TimedTask {
    public final DnsCache cache;
    public final DnsResolverSettings netEnvironment;
    public final DnsRequestCallback callback;
    /**
     * Stays 0 on success; otherwise set from the UnknownHostException and read by ProcResultTask.
     */
    public int errorCode = 0;
    public final CacheState cacheState;
    public final String host;
    public final long requestTime;
    public long startTime;

    public LocalDnsResolveTask(String host, DnsRequestCallback callback, long requestTime, DnsCache cache, DnsResolverSettings config, CacheState cacheState) {
        this.host = host;
        this.callback = callback;
        this.requestTime = requestTime;
        this.cache = cache;
        this.netEnvironment = config;
        this.cacheState = cacheState;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.startTime = SystemClock.elapsedRealtime();
        List ipv4Results = new ArrayList();
        List ipv6Results = new ArrayList();
        try {
            // Addresses of any other InetAddress subtype are skipped.
            for (InetAddress address : InetAddress.getAllByName(this.host)) {
                if (address instanceof Inet4Address) {
                    ipv4Results.add(address.getHostAddress());
                } else if (address instanceof Inet6Address) {
                    ipv6Results.add(address.getHostAddress());
                }
            }
        } catch (UnknownHostException e) {
            // The lists stay empty here; the non-zero code tells the result task not to cache.
            this.errorCode = HostMatcher.errorCodeOf(e, true);
        } finally {
            // Sits in finally, so a result task is scheduled on success, on lookup failure, and
            // even when another exception propagates.
            ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_IO).schedule2(new ProcResultTask(this, ipv4Results, ipv6Results));
        }
    }
}
