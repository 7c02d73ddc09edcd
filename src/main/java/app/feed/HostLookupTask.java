/*
 * Handles one resolve call by wrapping the listener in a HostCallback stamped with how long the
 * call waited before running. It then attaches that callback to a resolver already working on the
 * same host, or creates a resolver, registers it, queues its steps and starts it. Sharing the
 * resolver means concurrent requests for one host trigger a single lookup, and every caller
 * receives the same result.
 */
package app.feed;

import android.os.SystemClock;
import android.text.TextUtils;

/**
 * 收到 API 调用时顺着走的一条任务
 */
public final class HostLookupTask extends TimedTask {

    public AppEnvironment manager;
    public HttpDnsListener listener;
    public String host;
    public long startTime;
    public DnsResolverSettings config;

    public HostLookupTask(AppEnvironment manager, String host, HttpDnsListener listener,
                          final DnsResolverSettings config, long startTime) {
        this.manager = manager;
        this.host = host;
        this.listener = listener;
        this.config = config;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        final AppEnvironment snapshot = manager;
        final String host = this.host;
        final HttpDnsListener listener = this.listener;
        final DnsCache cache = snapshot.cache;
        final DnsResolverSettings config = this.config;
        // This is the delay before the task ran: e.g. created at 500 ms and run at 530 ms gives
        // 30.
        final long requestTimestamp = SystemClock.elapsedRealtime() - startTime;
        final HostCallback hostCallback = new HostCallback(
                host,
                listener,
                requestTimestamp
        );
        // 是否已存在同域名的请求
        if (snapshot.resolvers.containsKey(host)) {
            // 不必发起新的查询
            snapshot.resolvers.get(host).addCallback(hostCallback);
        }
        else {
            // 创建查询任务
            HostDnsResolver resolver = new HostDnsResolver(host, snapshot, cache, config);
            resolver.addCallback(hostCallback);
            // The resolver is registered before runPendingSteps, so a synchronous cache hit can
            // remove it again in dispatchResult.
            snapshot.resolvers.put(host, resolver);
            // 缓存命中优先
            resolver.pendingSteps.add(LookupMode.CACHE_LOOKUP);
            // 检查是否有优选 ip
            resolver.pendingSteps.add(LookupMode.PREFER_IP);
            boolean preferHttpDns = resolver.preferHttpDns;
            // 进入 race 阶段
            if (config.raceDisabled.get() || (!TextUtils.isEmpty(host) && config.raceHosts.contains(host))) {
                resolver.pendingSteps.add(LookupMode.TT_RACE_DNS);
            }
            else {
                if (preferHttpDns) {
                    resolver.pendingSteps.add(LookupMode.HTTPDNS);
                    resolver.pendingSteps.add(LookupMode.PROC);
                }
                else {
                    resolver.pendingSteps.add(LookupMode.PROC);
                    resolver.pendingSteps.add(LookupMode.HTTPDNS);
                }
            }
            // 进入备用 ip 阶段
            resolver.pendingSteps.add(LookupMode.BACKUP_IP);
            // 开始调度
            resolver.runPendingSteps();
        }
    }
}
