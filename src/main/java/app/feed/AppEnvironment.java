package app.feed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DNS resolution layer of one app: its context and aid, the settings and the cache, the resolver
 * running for each host, and one ResolveState per lookup type (HTTPDNS and local PROC). It receives
 * the results of the asynchronous refresh lookups and hands them to resolvers that joined them.
 */
public final class AppEnvironment implements DnsResultListener {
    /** Whether a network change also preloads the configured hosts in one HTTPDNS batch. */
    public static volatile boolean enabled;

    public final Context context;
    public final String aid;
    public final DnsResolverSettings config = new DnsResolverSettings();
    public final DnsCache cache;
    public final ResolveState httpDnsState = new ResolveState(DnsSource.SOURCE_HTTPDNS);
    public final ResolveState procState = new ResolveState(DnsSource.SOURCE_PROC);
    /** Resolver in progress per host; a finished resolver removes itself. */
    public final Map<String, HostDnsResolver> resolvers = new ConcurrentHashMap<>();
    /** Task fetching the DNS settings again; run on network change once they have been fetched. */
    public volatile TimedTask refreshTask;

    public AppEnvironment(Context context, String aid) {
        this.context = context;
        this.aid = aid;
        this.config.appEnvironment = this;
        this.cache = new DnsCache(this, config);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public Context getContext() {
        return context;
    }

    public String getAid() {
        return aid;
    }

    /**
     * When an asynchronous refresh of the host is in flight for this lookup type, the resolver
     * waits for its result instead of starting its own request.
     */
    public boolean isHandled(String host, LookupMode type, DnsRequestCallback resolver) {
        ResolveState state = type == LookupMode.HTTPDNS ? httpDnsState : procState;
        synchronized (state) {
            if (!state.hostBuffer.contains(host)) {
                return false;
            }
            state.callbacks.add(new PendingCallback(host, type, resolver));
            return true;
        }
    }

    /** Result of a local lookup of one host. */
    @Override
    public void onDnsResult(String host, boolean sync, long startTime, long endTime, int errorCode, List<String> ipv4, List<String> ipv6) {
        synchronized (procState) {
            procState.hostBuffer.remove(host);
            for (Iterator<PendingCallback> it = procState.callbacks.iterator(); it.hasNext(); ) {
                PendingCallback callback = it.next();
                if (host.equals(callback.host)) {
                    it.remove();
                    callback.listener.onSingleDnsRequest(host, startTime, endTime, errorCode, ipv4, ipv6, false, DnsSource.SOURCE_PROC);
                }
            }
        }
    }

    /** Result of an HTTPDNS lookup of one or more hosts. */
    @Override
    public void onBatchDnsResult(List<String> hosts, boolean sync, DnsResponse response, long startTime, long endTime) {
        synchronized (httpDnsState) {
            httpDnsState.hostBuffer.removeAll(hosts);
            for (Iterator<PendingCallback> it = httpDnsState.callbacks.iterator(); it.hasNext(); ) {
                PendingCallback callback = it.next();
                if (hosts.contains(callback.host)) {
                    it.remove();
                    callback.listener.onPrefetch(startTime, endTime, response);
                }
            }
        }
    }
}
