/*
 * Failure-sampling host switcher: onResult counts outcomes per configured host and flags a host
 * once its failures reach leastSample. resolveUrl clears flags whose cooldown has passed, then
 * rewrites the request URL to an unflagged host. Here a true RouteProbeState.enabled marks a host
 * to avoid, not one to use. Hosts are tried in target_hosts order, and with randomSelect a
 * previous choice is reused while it is still a candidate. Per-host fields change under each
 * state's lock.
 */
package app.feed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**网络失败采样分发策略*/
public class HostSampleDispatcher extends HostStatusStrategy implements
        RouteResultListener {

    /**连续失败达到该次数后禁用该host*/
    public final AtomicInteger leastSample;
    /**是否在未禁用的host中随机选择(否则选择第一个未禁用的host)*/
    public final AtomicBoolean randomSelect;
    /**
     * Set to true the first time resolveUrl returns a host other than the request's own host.
     * Nothing in this class sets it back to false.
     */
    public final AtomicBoolean hostRedirected;

    /**
     * Keyed by host in target_hosts order; the first key is the fallback default, and the order
     * decides which unflagged host wins.
     */
    public volatile Map<String, RouteProbeState> hostStates;

    /**
     * Written on every resolveUrl call, even with null, and read only for sticky random selection.
     */
    public String lastHost;//lastHost记录上一次选择的host

    public HostSampleDispatcher(JSONObject paramJSONObject) {
        super(DispatchStrategy.CONSERVATIVE_DISPATCH_STRATEGY, paramJSONObject);
        leastSample = new AtomicInteger(Integer.MAX_VALUE);
        randomSelect = new AtomicBoolean(false);
        hostRedirected = new AtomicBoolean(false);
        hostStates = new LinkedHashMap<>();

        // 解析配置参数
        int i = paramJSONObject.optInt("least_sample", 0);
        // A zero, negative or missing least_sample becomes 1, so a single failure flags a host.
        if (i <= 0) {
            leastSample.set(1);
        } else {
            leastSample.set(i);
        }
        i = paramJSONObject.optInt("random_select", -1);
        // A missing random_select keeps false; any present value other than 1 also means false.
        if (i != -1) {
            randomSelect.set(i == 1);
        }
        int j = paramJSONObject.optInt("forbid_duration", 0);
        JSONArray localObject = paramJSONObject.optJSONArray("target_hosts");
        if (localObject != null) {
            int k = 0;
            for (; ; ) {
                if (k >= localObject.length()) {
                    break;
                }
                String str = localObject.optString(k);
                if (!(TextUtils.isEmpty(str))) {
                    RouteProbeState localHostState = new RouteProbeState();
                    // This value is compared with elapsed whole seconds in resolveUrl. When it is
                    // 0 or less, RouteProbeState keeps its own default.
                    if (j > 0) {
                        // 如果该host失败次数过多，暂不使用，禁用时长(秒)由该字段决定
                        localHostState.timeoutMs = j;
                    }
                    // A repeated host keeps its first position but gets a fresh state.
                    hostStates.put(str, localHostState);
                }
                k++;
            }
        }
        // Assigns itself to the inherited listener field; onResult is the RouteResultListener
        // method it implements.
        listener = this;
    }

    @Override
    public final boolean isEnabled() {
        return hostRedirected.get();
    }

    @Override
    public final void onRequestEnd(String paramString, int paramInt) {
        super.onRequestEnd(paramString, paramInt);
    }


    @Override
    public final String resolveUrl(Uri paramUri, RouteSummary paramDispatchRecord) {
        // 更新Host状态(判定冷却超时)
        for (Map.Entry<String, RouteProbeState> localEntry : hostStates.entrySet()) {
            RouteProbeState localHostState = localEntry.getValue();
            if (localHostState.enabled) {
                synchronized (localHostState.lock) {
                    // Whole seconds are compared. With timeoutMs 30, a flag set 30.9 s ago stays
                    // and one set 31 s ago is cleared.
                    long l1 = System.currentTimeMillis() - localHostState.lastTime;
                    long l2 = l1 / 1000L;
                    if (l2 > localHostState.timeoutMs) {
                        localHostState.enabled = false;
                    }
                }
            }
        }
        // 确定默认Host
        String defaultHost = null;
        String str1 = null;
        ArrayList<String> otherHosts = new ArrayList();
        // The request host is the default only when useDefaultHost is set and that host is
        // configured; otherwise the first configured host is. With no hosts, both stay null.
        if (!useDefaultHost.get() || !hostStates.containsKey(paramUri.getHost())) {
            for (Map.Entry<String, RouteProbeState> lo2 : hostStates.entrySet()) {
                if (!TextUtils.isEmpty(lo2.getKey())) {
                    defaultHost = lo2.getKey();
                    str1 = lo2.getKey();
                    break;
                }
            }
        } else {
            defaultHost = paramUri.getHost();
            str1 = paramUri.getHost();
        }
        if (!TextUtils.isEmpty(defaultHost)) {
            if (hostStates.containsKey(defaultHost)) {
                // 默认host已因失败被禁用时，改选其它未禁用的host
                if (hostStates.get(defaultHost).enabled) {
                    ArrayList<String> afterHosts = new ArrayList();
                    boolean isDefaultFound = false;
                    for (Map.Entry<String, RouteProbeState> lo : hostStates.entrySet()) {
                        // Position is tracked against the request host, not defaultHost, to split
                        // candidates around it.
                        if (!isDefaultFound && lo.getKey().equals(paramUri.getHost())) {
                            isDefaultFound = true;
                        }
                        if (lo.getValue().enabled) {
                            continue;
                        }
                        // Without random selection, the first unflagged host in map order is
                        // taken; if every host is flagged, the flagged default stays.
                        if (!(randomSelect.get())) {
                            str1 = lo.getKey();
                            break;
                        }
                        if (!isDefaultFound) {
                            afterHosts.add(lo.getKey());
                        } else {
                            otherHosts.add(lo.getKey());
                        }
                    }
                    // Unflagged hosts from the request host onward come first, then those before
                    // it. For example, hosts a,b,c,d with request host b flagged give c,d,a.
                    if (randomSelect.get()) {
                        otherHosts.addAll(afterHosts);
                    }
                }
            }
        }
        // 开启随机选择时，优先沿用上次选择的Host(lastHost)，否则在候选中随机选择
        if ((randomSelect.get()) && (otherHosts.size() > 0)) {
            boolean isHostFound = false;
            for (String str2 : otherHosts) {
                if (str2.equals(lastHost)) {
                    str1 = lastHost;
                    isHostFound = true;
                    break;
                }
            }
            if (!isHostFound) {
                Random localRandom = new Random();
                int paraHost = localRandom.nextInt(otherHosts.size());
                if ((paraHost >= 0) && (paraHost < otherHosts.size())) {
                    str1 = otherHosts.get(paraHost);
                }
            }
        }
        lastHost = str1;
        String str2 = paramUri.toString();
        // With no configured hosts str1 is null, so this still sets hostRedirected while the URL
        // is returned unchanged.
        if (!(paramUri.getHost().equals(str1))) {
            hostRedirected.set(true);
        }
        String str3 = null;
        if (!TextUtils.isEmpty(str1)) {
            // replaceFirst treats the old host as a regular expression and rewrites its first
            // match in the whole URL string.
            str3 = str2.replaceFirst(paramUri.getHost(), str1);
        } else {
            str3 = str2;
        }
        return str3;
    }

    @Override
    public final void onResult(String paramString, HostRequestOutcome paramRequestResult) {
        // Outcomes for hosts outside target_hosts are ignored.
        if (!hostStates.containsKey(paramString))
            return;
        RouteProbeState localHostState = hostStates.get(paramString);
        synchronized (localHostState.lock) {
            if (paramRequestResult == HostRequestOutcome.REQUEST_END_WITH_FAILURE) {
                localHostState.failCount += 1;
            } else if (paramRequestResult == HostRequestOutcome.REQUEST_END_WITH_SUCCESS) {
                localHostState.enabled = false;
                localHostState.failCount = 0;
            }
            // With leastSample 3, the third straight failure flags the host and stamps lastTime.
            // Success clears both the flag and the count, but an expiry in resolveUrl leaves
            // failCount, so the next failure flags the host again at once. REQUEST_NOT_USE changes
            // nothing but still reaches this check.
            if ((!localHostState.enabled) && (localHostState.failCount >= leastSample.get())) {
                localHostState.enabled = true;
                localHostState.lastTime = System.currentTimeMillis();
            }
        }
    }

}
