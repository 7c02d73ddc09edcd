/*
 * Holds per-source state for batch lookups, shared by the tasks that use it. AsyncBatchTask uses
 * sentHosts and pendingHosts for deduplication and its threshold count. BatchPreloadTask adds its
 * hosts to the HTTPDNS instance's sentHosts.
 */
package app.feed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量解析请求的状态收集器
 * 每种类型请求需要一份，两种见 AppEnvironment
 */
public final class ResolveState {
    // region 待触发的请求回调
    public final DnsSource source; // httpdns 或 proc
    public final List<PendingCallback> callbacks = new ArrayList<>();
    // endregion
    // region 两次请求间隔时间内去重
    public final List<String> sentHosts = new ArrayList<>();
    /**
     * Hosts waiting for the next batch; AsyncBatchTask adds each host at most once and clears the
     * list after the batch runs.
     */
    public final List<String> pendingHosts = new ArrayList<>();
    public final List<String> hostBuffer = new ArrayList<>();
    public final Map<String, PendingCallback> callbacksByHost = new HashMap<>();
    // endregion

    public ResolveState(final DnsSource source) {
        this.source = source;
    }
}
