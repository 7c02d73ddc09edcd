/*
 * Resolves one host for every caller waiting on it by draining an ordered queue of lookup steps:
 * cache, preferred IPs, an HTTPDNS and/or proc lookup (or both raced at once), then backup IPs. An
 * asynchronous step schedules a task plus a TimeoutTimer and returns. The completion callbacks
 * (onPrefetch for HTTPDNS, onSingleDnsRequest for proc) then either dispatch a result or call
 * runPendingSteps again to resume with the next step. start and reschedule turn timeouts into
 * synthesized -803 failures on those same callbacks, and stop closes the race's preference window.
 * dispatchResult removes the resolver from the environment's map and reports to every registered
 * callback.
 */
package app.feed;

import android.os.SystemClock;

import com.bytedance.common.utility.Logger;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单个 host 的 DNS 解析调度器，驱动状态机：
 *   CACHE → PREFER_IP → (优选) HTTPDNS/PROC → 备用 → BACKUP_IP
 *   或者 HTTPDNS 和 PROC 竞速（CACHE → PREFER_IP → HTTPDNS and PROC → BACKUP_IP）
 */
public class HostDnsResolver implements DnsRequestCallback, SessionTimer {

    public final String tag = HostDnsResolver.class.getSimpleName();

    // 正在执行的单次 DNS 查询
    public TimedTask localDnsTask = null;
    /**
     * Stopped when a real proc answer arrives; a synthesized -803 leaves it running.
     */
    public TimeoutTimer localTimeout = null;
    /**
     * Non-null only while an HTTPDNS request is outstanding. onPrefetch drops non-preferred
     * responses once it is null, which discards late answers.
     */
    public TimedTask httpDnsTask = null;
    public TimeoutTimer httpDnsTimeout = null;

    public final String host;
    public final AppEnvironment manager;
    public final DnsCache cache;
    public final DnsResolverSettings config;
    public final boolean preferHttpDns; // host 是否是要优先用 httpdns 决出结果的

    // 需要在 race 时初始化的变量，对串行没有必要
    public boolean raceStarted = false; // 是否已开始 race
    /**
     * Elapsed-realtime base for the duration of the race's TT_RACE_DNS task entry.
     */
    public long raceStartTime = -1;
    public boolean raceDecided = false; // race 是否已有结果
    public boolean prefetchReady = false; // 优选是否已超时
    public LookupMode preferType; // 优选的请求类型 httpdns or local
    public LookupMode hitType; // 最终命中哪一个
    /**
     * preferResult holds the leg whose type equals preferType and fallbackResult holds the other;
     * recordResult routes each answer by that comparison.
     */
    public final DnsResult preferResult = new DnsResult();
    public final DnsResult fallbackResult = new DnsResult();
    public TimeoutTimer raceTimeout = null; // race 中优选的超时
    /**
     * Every caller sharing this resolver, all answered together by dispatchResult.
     */
    public final List<HostCallback> callbacks = new ArrayList<>();
    public final List<TaskInfo> taskInfos = new ArrayList<>();
    public final Deque<LookupMode> pendingSteps = new ArrayDeque<>(); // 按顺序执行的任务列表

    /**
     * Serializes one race leg for reporting. results is a comma-joined list of IPv4 then IPv6
     * addresses with a trailing comma, e.g. IPv4 [a] and IPv6 [b] give "a,b,". A leg with no
     * record yields an empty string.
     */
    public static JSONObject resultToJson(final DnsResult result) {
        final JSONObject object = new JSONObject();
        try {
            object.put("finished", result.finished);
            object.put("duration", result.duration);
            object.put("timeout", result.timeout);
            object.put("dispatch_duration", result.dispatchDuration);
            object.put("net_error", result.netError);
            final DnsRecord record = result.record;
            StringBuilder stringBuilder = new StringBuilder();
            if (null != record) {
                for (String ip: record.ipList) {
                    stringBuilder.append(ip).append(",");
                }
                for (String ip: record.ipv6List) {
                    stringBuilder.append(ip).append(",");
                }
            }
            object.put("results", stringBuilder.toString());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public HostDnsResolver(final String host, final AppEnvironment manager,
                    final DnsCache cache, final DnsResolverSettings config) {
        this.host = host;
        this.manager = manager;
        this.cache = cache;
        this.config = config;
        this.preferHttpDns = config.isPreferHttpDns(host);
    }

    /**
     * 将结果汇报给所有的调用方
     * @param source 结算结果的方式，例如 命中缓存/复用预请求结果/触发新的请求/优选 ip/备用 ip
     * @param record DNS 请求结果
     */
    private void dispatchResult(ResultSource source, DnsRecord record) {
        // The report JSON is built once from all accumulated taskInfos; on JSONException the array
        // keeps only the objects already added.
        JSONArray array = new JSONArray();
        try {
            for (TaskInfo taskInfo: taskInfos) {
                JSONObject object = new JSONObject();
                object.put("type", taskInfo.type.label);
                object.put("duration", taskInfo.duration);
                object.put("timeout", taskInfo.timeout);
                // 这两个字段不需要上报
                if (taskInfo.type != LookupMode.BACKUP_IP &&
                        taskInfo.type != LookupMode.PREFER_IP) {
                    object.put("dispatch_duration", taskInfo.dispatchDuration);
                    object.put("net_error", taskInfo.netError);
                }
                // 这两个 type 需要特殊的参数调整
                if (taskInfo.type == LookupMode.HTTPDNS) {
                    object.put("batch_httpdns", false);
                }
                else if (taskInfo.type == LookupMode.TT_RACE_DNS) {
                    // TT_RACE_DNS entries are only added where hitType has just been set, and
                    // preferType is set when the race starts, so both are available here.
                    object.put("hit_type", hitType.label);
                    object.put("prefer_type", preferType.label);
                    object.put("prefer_timeout", prefetchReady ? 1 : 0);
                    object.put(preferType == LookupMode.HTTPDNS ? "httpdns" :
                            "localdns", resultToJson(preferResult));
                    object.put(preferType == LookupMode.HTTPDNS ? "localdns" :
                            "httpdns", resultToJson(fallbackResult));
                }
                array.put(object);
            }
        }
        catch (JSONException e) {
            // ignore
        }
        // The resolver is removed before callbacks run, so a new request for this host creates a
        // fresh resolver instead of attaching to this finished one.
        manager.resolvers.remove(host);
        for (HostCallback hostCallback: callbacks) {
            final List<TaskInfo> taskInfoList = taskInfos;
            // Every callback receives the same taskInfos list and the same JSON string; only host
            // and ioDispatchTime differ per callback.
            final String taskInfoJson = array.toString();
            final HttpDnsLookupResult dnsResponse = new HttpDnsLookupResult();
            dnsResponse.host = hostCallback.host;
            dnsResponse.ipv4List = record.ipList;
            dnsResponse.ipv6List = record.ipv6List;
            dnsResponse.source = source;
            dnsResponse.cacheSource = record.source;
            dnsResponse.fromStaleCache = record.isExpired();
            dnsResponse.taskinfoList = taskInfoList;
            dnsResponse.taskInfoJsonString = taskInfoJson;
            dnsResponse.error = record.flags;
            dnsResponse.ioDispatchTime = hostCallback.ioDispatchTime;
            hostCallback.listener.onHttpDnsCompleted(dnsResponse);
        }
    }

    /**
     * 直接将指定 ip 列表返回给所有调用方
     * @param source 优选 ip 或者备用 ip
     */
    private void dispatchIpList(List<String> rawIps, final LookupMode type, final ResultSource source,
                                final DnsSource cacheSource, final long time) {
        // The duration is computed from time before the empty check, but the TaskInfo is recorded
        // only when IPs exist.
        final TaskInfo taskInfo = new TaskInfo();
        taskInfo.type = type;
        taskInfo.duration = SystemClock.elapsedRealtime() - time;
        // No configured IPs for this host, so the next queued step runs.
        if (null == rawIps || rawIps.isEmpty()) {
            runPendingSteps();
            return;
        }
        taskInfos.add(taskInfo);
        ArrayList<String> ipv4List = new ArrayList<>();
        ArrayList<String> ipv6List = new ArrayList<>();
        // Entries that are neither IPv6 nor IPv4 are dropped; if all of them are dropped, callers
        // still receive an empty record rather than the next step.
        for (String ip: rawIps) {
            if (IpAddressUtils.isIpv6(ip)) {
                ipv6List.add(ip);
            }
            else if (IpAddressUtils.isIpv4(ip)) {
                ipv4List.add(ip);
            }
        }
        dispatchResult(source, new DnsRecord(host, ipv4List, ipv6List, 0, cacheSource, 0));
    }

    /**
     * 开始请求本地 dns
     * @param time 本地 dns 请求发出时间，用于统计耗时
     * @param timeOut 本次请求超时时间
     */
    private void startProcLookup(final long time, final int timeOut) {
        // A cache hit is timed from initTime, so its duration covers only the cache check.
        final long initTime = SystemClock.elapsedRealtime();
        final DnsRecord lastIps = cache.lookup(host, DnsSource.SOURCE_PROC, preferHttpDns);
        // A cache hit answers synchronously through onSingleDnsRequest with fromCache true, which
        // passes that method's localDnsTask null check.
        if (null != lastIps) {
            // 上次的结果还没过期，直接返回
            onSingleDnsRequest(host, initTime, SystemClock.elapsedRealtime(), 0,
                    lastIps.ipList, lastIps.ipv6List, true, lastIps.source);
            return;
        }
        // 发起一个本地 dns 的请求
        localDnsTask = new LocalDnsResolveTask(
                host,
                this,
                time,
                cache,
                config,
                CacheState.CACHE_UNSET
        );
        // If the environment reports the host as already handled for PROC, the task is not
        // scheduled here, but the timer below is still armed.
        if (!manager.isHandled(host, LookupMode.PROC, this)) {
            ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_EXECUTE).schedule2(localDnsTask);
        }
        localTimeout = new TimeoutTimer(config, this, TimerType.LOCALDNS_TOTAL$663b0142, time);
        localTimeout.start(timeOut);
    }

    /**
     * 汇报一次请求的结果
     * @param type 该次请求来源
     * @param duration 该次请求的开始时间
     * @param floodTime 请求被派发执行的时间点，不大于 0 表示没有
     * @param netError 网络错误码
     * @param ipListResult 得到的 ipv4 列表
     * @param ipv6ListResult 得到的 ipv6 列表
     * @param ttl 结果的 ttl
     */
    private void recordResult(final LookupMode type, final long duration, final long floodTime,
                              final int netError, final List<String> ipListResult, final List<String> ipv6ListResult,
                              final int ttl) {
        final DnsResult result;
        // Only called once raceStarted is set, so preferType is already chosen.
        if (preferType == type) {
            result = preferResult;
        }
        else {
            result = fallbackResult;
        }
        result.type = type;
        result.finished = true;
        // duration holds the start timestamp, so the elapsed time is computed here; e.g. start
        // 1000 and dispatch at 1040 give dispatchDuration 40, and no dispatch time gives -1.
        result.duration = SystemClock.elapsedRealtime() - duration;
        result.dispatchDuration = floodTime > 0 ? (floodTime - duration) : -1;
        result.netError = netError;
        result.ttl = ttl;
        final DnsRecord record = new DnsRecord(host, ipListResult, ipv6ListResult, ttl,
                type == LookupMode.HTTPDNS ? DnsSource.SOURCE_HTTPDNS : DnsSource.SOURCE_PROC, netError);
        result.record = record;
        // An undecided race is won by a success when the preference window is over, when this is
        // the preferred leg, or when the preferred leg has finished without deciding (that is, it
        // failed).
        if (netError == 0) {
            // 成功时满足两个条件之一即可满足
            // 1 完成预请求，且是后到结果
            // 2 优选的先到结果
            if (!raceDecided && (prefetchReady || preferType == type ||
                    preferResult.finished)) {
                raceDecided = true;
                hitType = type;
                TaskInfo taskInfo = new TaskInfo();
                taskInfo.type = LookupMode.TT_RACE_DNS;
                taskInfo.duration = SystemClock.elapsedRealtime() - raceStartTime;
                taskInfo.netError = netError;
                taskInfos.add(taskInfo);
                if (raceTimeout != null) {
                    raceTimeout.stop();
                }
                dispatchResult(record.source == DnsSource.SOURCE_HTTPDNS ?
                        ResultSource.SERVE_FROM_HTTP_DNS_JOB : ResultSource.SERVE_FROM_PROC_DNS_JOB,
                        record);
            }
        }
        else {
            // A failure after the decision is only stored in its result object.
            if (raceDecided) {
                return;
            }
            // Window over: the race closes as failed only when the other leg has also finished
            // undecided, and resolution moves on to the remaining steps.
            if (prefetchReady) {
                final DnsResult stored = preferType == type ? fallbackResult: preferResult;
                if (stored.finished) {
                    // 备选先回来，失败
                    raceDecided = true;
                    hitType = type;
                    TaskInfo taskInfo = new TaskInfo();
                    taskInfo.type = LookupMode.TT_RACE_DNS;
                    taskInfo.duration = SystemClock.elapsedRealtime() - raceStartTime;
                    taskInfo.netError = netError;
                    taskInfos.add(taskInfo);
                    runPendingSteps();
                }
            }
            else {
                // 还没有预链接，优选失败，准备等待备选
                if (preferResult.finished && fallbackResult.finished && raceTimeout != null) {
                    raceTimeout.stop();
                }
                else {
                    return;
                }
                raceDecided = true;
                hitType = type;
                TaskInfo taskInfo = new TaskInfo();
                taskInfo.type = LookupMode.TT_RACE_DNS;
                taskInfo.duration = SystemClock.elapsedRealtime() - raceStartTime;
                if (fallbackResult.netError == 0) {
                    taskInfo.netError = 0;
                    taskInfos.add(taskInfo);
                    dispatchResult(fallbackResult.record.source == DnsSource.SOURCE_HTTPDNS ?
                            ResultSource.SERVE_FROM_HTTP_DNS_JOB : ResultSource.SERVE_FROM_PROC_DNS_JOB,
                            fallbackResult.record
                    );
                }
                else {
                    taskInfo.netError = -820;
                    taskInfos.add(taskInfo);
                    runPendingSteps();
                }
            }
        }
    }

    /**
     * 开始请求 httpdns
     * @param time 请求发出时间，用于统计耗时
     * @param timeOut 本次请求超时时间
     */
    private void startHttpDnsLookup(final long time, final int timeOut) {
        // The configured selfHost is not looked up over HTTPDNS. In a race, a -824 failure is fed
        // in so the race can settle on the proc leg; otherwise the next step runs.
        if (host.equals(config.selfHost)) {
            if (raceStarted) {
                // race 中模拟一次失败的请求
                final DnsResponse response = new DnsResponse();
                response.status = -824;
                onPrefetch(-1, -1, response);
            }
            else {
                runPendingSteps();
            }
            return;
        }
        final long originalTime = SystemClock.elapsedRealtime();
        final DnsRecord lastIps = cache.lookup(host, DnsSource.SOURCE_HTTPDNS, preferHttpDns);
        if (null != lastIps) {
            // 上次的结果还没过期，直接返回
            // 伪装为一次成功的请求结果
            final DnsResponse response = new DnsResponse();
            response.status = 0;
            // preferred lets onPrefetch accept this response even though httpDnsTask is null, and
            // makes it report SERVE_FROM_CACHE with the cached source.
            response.preferred = true;
            response.source = lastIps.source;
            final ResolvedHostRecord record = new ResolvedHostRecord();
            record.host = host;
            record.ttl = lastIps.ttlSeconds;
            record.ipv6Addresses = lastIps.ipv6List;
            record.ipv4Addresses = lastIps.ipList;
            response.records.add(record);
            onPrefetch(originalTime, SystemClock.elapsedRealtime(), response);
            return;
        }
        // 发起一次 HttpDns 请求
        httpDnsTask = new HttpDnsRequestTask(Collections.singletonList(host),
                false,
                false,
                this,
                time,
                config,
                cache,
                CacheState.CACHE_UNSET);
        // As with proc, an already-handled host is not scheduled here, but the timeout is still
        // armed.
        if (!manager.isHandled(host, LookupMode.HTTPDNS, this)) {
            ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_EXECUTE).schedule2(httpDnsTask);
        }
        httpDnsTimeout = new TimeoutTimer(config, this, TimerType.HTTPDNS_TOTAL$663b0142, time);
        httpDnsTimeout.start(timeOut);
    }

    /**
     * Pops steps in order until one produces a result or starts asynchronous work. Every case
     * except CACHE_LOOKUP returns, and the callbacks call this method again to continue with the
     * next queued step.
     */
    public final void runPendingSteps() {
        while (!pendingSteps.isEmpty()) {
            final LookupMode type = pendingSteps.pollFirst();
            switch (type) {
                case CACHE_LOOKUP: {
                    final DnsSource source;
                    // SOURCE_ANY accepts any cached source; otherwise only the host's preferred
                    // source is accepted.
                    if (config.anySourceAllowed.get()) {
                        source = DnsSource.SOURCE_ANY;
                    }
                    else {
                        source = preferHttpDns ? DnsSource.SOURCE_HTTPDNS : DnsSource.SOURCE_PROC;
                    }
                    final DnsRecord record = cache.lookup(host, source, preferHttpDns);
                    if (null != record) {
                        // A cached record with no addresses counts as a miss.
                        if (record.ipList.isEmpty() && record.ipv6List.isEmpty()) {
                            break;
                        }
                        else {
                            dispatchResult(ResultSource.SERVE_FROM_CACHE, record);
                            return;
                        }
                    }
                    break;
                }
                case PROC: {
                    final long originalTime = SystemClock.elapsedRealtime();
                    startProcLookup(originalTime, config.getLocalTimeoutSec(host) * 1000);
                    return;
                }
                case HTTPDNS: {
                    final long originalTime = SystemClock.elapsedRealtime();
                    startHttpDnsLookup(originalTime, config.getHttpDnsTimeoutSec(host) * 1000);
                    return;
                }
                case BACKUP_IP: {
                    final long originalTime = SystemClock.elapsedRealtime();
                    dispatchIpList(config.backupIps.get(host), LookupMode.BACKUP_IP,
                            ResultSource.SERVE_FROM_HARDCODED_HOSTS,
                            DnsSource.SOURCE_BACKUP_IP,
                            originalTime);
                    return;
                }
                case PREFER_IP: {
                    final long originalTime = SystemClock.elapsedRealtime();
                    dispatchIpList(config.preferIps.get(host), LookupMode.PREFER_IP,
                            ResultSource.SERVE_FROM_PREFER_ADDR, DnsSource.SOURCE_PREFER_IP,
                            originalTime);
                    return;
                }
                case TT_RACE_DNS: {
                    raceStartTime = SystemClock.elapsedRealtime();
                    raceStarted = true;
                    preferType = preferHttpDns ? LookupMode.HTTPDNS : LookupMode.PROC;
                    // Each leg gets the sum of both per-host timeouts, e.g. 3 s + 2 s gives 5000
                    // ms. The separate race timer bounds only the preference window.
                    final int preferTimeout = (config.getHttpDnsTimeoutSec(host) + config.getLocalTimeoutSec(host)) * 1000;
                    preferResult.timeout = preferTimeout;
                    fallbackResult.timeout = preferTimeout;
                    // Either start can answer synchronously from the cache and enter recordResult
                    // before raceTimeout is assigned, which is why recordResult checks it for
                    // null.
                    startHttpDnsLookup(raceStartTime, preferTimeout);
                    startProcLookup(raceStartTime, preferTimeout);
                    // 优选超时
                    raceTimeout = new TimeoutTimer(config, this, TimerType.RACE_PREFER$663b0142, raceStartTime);
                    raceTimeout.start(config.raceTimeoutSec.get() * 1000);
                    return;
                }
                default:
                    return;
            }
        }
        // 所有步骤都没有得到结果
        dispatchResult(ResultSource.NOT_SET, new DnsRecord(host, null, null,
                -1, DnsSource.SOURCE_UNKNOWN, -105));
    }

    // region SessionTimer

    @Override
    public final void start(final long sessionTime) {
        // Cancels the outstanding proc task unless cancellation is disabled, then reports -803
        // through onSingleDnsRequest. If a proc answer already cleared localDnsTask, that
        // synthesized failure is ignored.
        if (localDnsTask != null && !config.cancelDisabled.get()) {
            ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_EXECUTE).cancel(localDnsTask);
        }
        // 补回调 callback，构造一个请求了超时的 DnsRequest
        onSingleDnsRequest(
                host,
                sessionTime,
                -1,
                -803,
                null,
                null,
                false,
                DnsSource.SOURCE_UNKNOWN
        );
    }

    // endregion

    // region DnsRequestCallback

    @Override
    public final void onPrefetch(final long startTime, final long stopTime, final DnsResponse response) {
        if (Logger.debug()) {
            String message = "onHttpDnsTaskCompleted " + host + ", " + Thread.currentThread().getName() +
                    " " + response.records.size() + ", " + (httpDnsTask == null);
        }
        // Once an earlier answer or timeout has cleared httpDnsTask, only preferred responses,
        // such as one built from a cache hit, get through.
        if (!response.preferred && httpDnsTask == null) {
            return;
        }
        httpDnsTask = null;
        // -803 is the status reschedule synthesizes, so the timer is left alone for it.
        if (response.status != -803 && httpDnsTimeout != null) {
            httpDnsTimeout.stop();
        }
        ResolvedHostRecord dnsRecord = null;
        // If several records match the host, the last one is used.
        if (response.status == 0) {
            for (ResolvedHostRecord record: response.records)
                if (host.equals(record.host)) {
                    dnsRecord = record;
                }
        }
        if (raceStarted) {
            // A success without this host's record becomes failure -825, so the race never
            // dispatches it as a win.
            if (response.status == 0 && null == dnsRecord) {
                // 接口没有返回期望的 host 的记录
                response.status = -825;
            }
            recordResult(LookupMode.HTTPDNS, startTime, stopTime, response.status,
                    dnsRecord != null ? dnsRecord.ipv4Addresses : null,
                    dnsRecord != null ? dnsRecord.ipv6Addresses : null,
                    dnsRecord != null ? dnsRecord.ttl : -1);
        }
        else {
            final TaskInfo taskInfo = new TaskInfo();
            taskInfo.type = LookupMode.HTTPDNS;
            taskInfo.timeout = config.getHttpDnsTimeoutSec(host);
            taskInfo.netError = response.status;
            taskInfo.duration = SystemClock.elapsedRealtime() - startTime;
            taskInfo.dispatchDuration = (stopTime > 0) ? (stopTime - startTime) : -1;
            taskInfos.add(taskInfo);
            if (response.status == 0 && null != dnsRecord) {
                // Preferred responses keep their own source. Otherwise expired selects a batch
                // source, with stale choosing the preload batch over the async batch; a response
                // that is not expired is plain HTTPDNS.
                final DnsSource source = response.preferred ? response.source :
                        response.expired ? (response.stale ? DnsSource.SOURCE_PRELOAD_BATCH_DNS :
                                DnsSource.SOURCE_ASYNC_BATCH_DNS) : DnsSource.SOURCE_HTTPDNS;
                final DnsRecord record = new DnsRecord(host, dnsRecord.ipv4Addresses,
                        dnsRecord.ipv6Addresses, dnsRecord.ttl, source, 0);
                dispatchResult(response.preferred ? ResultSource.SERVE_FROM_CACHE : ResultSource.SERVE_FROM_HTTP_DNS_JOB,
                        record);
            }
            else {
                runPendingSteps();
            }
        }
    }

    @Override
    public final void onSingleDnsRequest(final String host, final long sessionTime, final long stopTime,
                                         final int netError, final List<String> ipv4List, final List<String> ipv6List,
                                         final boolean fromCache, final DnsSource source) {
        // Non-cache answers are accepted only while a proc task is outstanding, so late or
        // duplicate answers are dropped.
        if (!fromCache && localDnsTask == null) {
            return;
        }
        localDnsTask = null;
        if (netError != -803 && localTimeout != null) {
            localTimeout.stop();
        }
        if (raceStarted) {
            // race 中走的是 race 的流程的逻辑
            recordResult(LookupMode.PROC, sessionTime, stopTime, netError,
                    ipv4List, ipv6List, config.defaultTtl.get());
        }
        else {
            // 单纯顺序执行的逻辑
            final TaskInfo taskInfo = new TaskInfo();
            taskInfo.type = LookupMode.PROC;
            taskInfo.timeout = config.getLocalTimeoutSec(this.host);
            taskInfo.netError = netError;
            taskInfo.duration = SystemClock.elapsedRealtime() - sessionTime;
            taskInfo.dispatchDuration = (stopTime > 0) ? (stopTime - sessionTime) : -1;
            taskInfos.add(taskInfo);
            if (netError == 0) {
                final DnsRecord record = new DnsRecord(this.host,
                        ipv4List, ipv6List, config.defaultTtl.get(),
                        fromCache ? source : DnsSource.SOURCE_PROC, netError);
                dispatchResult(fromCache ? ResultSource.SERVE_FROM_CACHE : ResultSource.SERVE_FROM_PROC_DNS_JOB,
                        record);
            }
            else {
                runPendingSteps();
            }
        }
    }

    // endregion

    @Override
    public final void stop() {
        // Ends the preference window. If the fallback leg has already succeeded it wins now;
        // otherwise prefetchReady lets the next successful leg win in recordResult.
        if (raceDecided) {
            return;
        }
        prefetchReady = true;
        if (!fallbackResult.finished || fallbackResult.netError != 0) {
            return;
        }
        final DnsRecord record = new DnsRecord(host, fallbackResult.record.ipList, fallbackResult.record.ipv6List,
                fallbackResult.ttl, fallbackResult.record.source, 0);
        raceDecided = true;
        hitType = fallbackResult.type;
        TaskInfo taskInfo = new TaskInfo();
        taskInfo.type = LookupMode.TT_RACE_DNS;
        taskInfo.duration = SystemClock.elapsedRealtime() - raceStartTime;
        taskInfo.netError = 0;
        taskInfos.add(taskInfo);
        dispatchResult(record.source == DnsSource.SOURCE_HTTPDNS ?
                ResultSource.SERVE_FROM_HTTP_DNS_JOB : ResultSource.SERVE_FROM_PROC_DNS_JOB,
                record);
    }

    @Override
    public final void reschedule(final long sessionTime) {
        // HTTPDNS counterpart of start: it cancels the task unless cancellation is disabled and
        // reports -803 through onPrefetch, which ignores it if an answer already cleared
        // httpDnsTask.
        if (httpDnsTask != null && !config.cancelDisabled.get()) {
            ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_EXECUTE).cancel(httpDnsTask);
        }
        // 补回调 callback 构造一个可以触发重试逻辑的请求
        final DnsResponse response = new DnsResponse();
        response.status = -803;
        onPrefetch(sessionTime, -1, response);
    }

    public final void addCallback(final HostCallback callback) {
        callbacks.add(callback);
    }

}
