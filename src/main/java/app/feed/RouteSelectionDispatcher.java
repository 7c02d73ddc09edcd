/*
 * Dispatch strategy that rewrites request URLs to the route chosen by the shared RouteSelector.
 * The constructor reads a JSON config, builds one selector group from its candidates, registers it
 * with RouteSelector and keeps the group's index in poolIndex. resolveUrl reads that group under
 * the read lock, copies its counters into the RouteSummary and swaps in the selected scheme and
 * host; onRequestEnd counts matching failures against the group and restarts selection once a
 * global threshold is passed. With poolIndex at -1 both do nothing beyond returning the URL
 * unchanged.
 */
package app.feed;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLRequest;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RouteSelectionDispatcher extends RouteStrategy {

    public volatile int schemeOption = 1;
    public volatile int workingMode = RouteMode.UNKNOWN;
    public ConcurrentSkipListSet<Integer> errorCodes = new ConcurrentSkipListSet<>();
    public AtomicInteger poolIndex = new AtomicInteger(-1);

    public RouteSelectionDispatcher(JSONObject config, String str, long j, int i) {
        super(DispatchStrategy.ROUTE_SELECTION_DISPATCH_STRATEGY);
        AbstractRouteSelector abstractRouteSelector;
        // Without a config no group is registered and poolIndex stays -1.
        if (config == null) {
            return;
        }
        int optInt = config.optInt("working_mode", -1);
        // Only modes 1 and 2 are taken; any other value keeps UNKNOWN.
        if (optInt > 0 && optInt <= 2) {
            this.workingMode = RouteMode.values()[optInt];
        }
        int optInt2 = config.optInt("scheme_option", -1);
        if (optInt2 > 0) {
            this.schemeOption = optInt2;
        }
        JSONArray optJSONArray = config.optJSONArray("candidates");
        List<RouteCandidate> arrayList = new ArrayList<>();
        Set hashSet = new HashSet();
        if (optJSONArray != null) {
            for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i2);
                if (optJSONObject != null) {
                    String optString = optJSONObject.optString("host");
                    // Hosts must be non-empty and unique: a repeated host keeps its first entry,
                    // and a missing weight or threshold defaults to 0.
                    if (!TextUtils.isEmpty(optString) && !hashSet.contains(optString)) {
                        int optInt3 = optJSONObject.optInt("weight", 0);
                        int optInt4 = optJSONObject.optInt("threshold", 0);
                        arrayList.add(new RouteCandidate(optString, optInt3, optInt4));
                        hashSet.add(optString);
                    }
                }
            }
        }

        JSONArray optJSONArray2 = config.optJSONArray("error_code");
        if (optJSONArray2 != null) {
            for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                int optInt5 = optJSONArray2.optInt(i3, 0);
                // Codes below 300, including non-numeric entries read as 0, are dropped.
                if (optInt5 >= 300) {
                    this.errorCodes.add(Integer.valueOf(optInt5));
                }
            }
        }
        AtomicInteger atomicInteger = this.poolIndex;
        RouteSelector newInstance = RouteSelector.getInstance();
        int i4 = this.workingMode;
        // The shift doubles the scheme option: a config value of 3 reaches the selector as 6.
        int i5 = this.schemeOption << 1;
        // Sequential mode gets a RouteGroupSelector; concurrent and every other mode use
        // ConcurrentRouteSelector.
        if (i4 == RouteMode.CONCURRENT_ROUTE_SELECTION) {
            abstractRouteSelector = new ConcurrentRouteSelector(arrayList, i4, i5, str, j, i);
        } else if (i4 == RouteMode.SEQUENTIAL_ROUTE_SELECTION) {
            abstractRouteSelector = new RouteGroupSelector(arrayList, i4, i5, str, j, i);
        } else {
            abstractRouteSelector = new ConcurrentRouteSelector(arrayList, i4, i5, str, j, i);
        }
        int groupIndex;
        // A selector with no candidates is not registered, so this dispatcher resolves nothing.
        // Otherwise it shares the RouteSelector's host cache and its index is the last position in
        // groups.
        if (abstractRouteSelector.candidates.size() == 0) {
            groupIndex = -1;
        } else {
            abstractRouteSelector.resultCache = newInstance.hostCache;
            newInstance.groups.add(abstractRouteSelector);
            groupIndex = newInstance.groups.size() - 1;
        }
        atomicInteger.set(groupIndex);
    }

    @Override
    public final void onRequest(URLRequest urlRequest) {
    }

    @Override
    public final String resolveUrl(Uri uri, RouteSummary dispatchResult) {
        RouteSelector newInstance = RouteSelector.getInstance();
        int i = poolIndex.get();
        String str = null;
        // The read lock is released on both branches; an index outside the group list leaves str
        // null.
        RouteSelector.routeLock.readLock().lock();
        if (i >= 0 && i < newInstance.groups.size()) {
            AbstractRouteSelector selector = newInstance.groups.get(i);
            dispatchResult.requestCount = selector.sourceType.get();
            dispatchResult.sourceUrl = selector.selectedUrl;
            dispatchResult.selectedUrl = selector.fastestUrl;
            dispatchResult.groupId = selector.attemptCount.get();
            dispatchResult.startTime = selector.startTime.get();
            dispatchResult.endTime = selector.finishTime.get();
            dispatchResult.usedCache = selector.running.get();
            dispatchResult.weight = selector.completionCount.get();
            // retryLimit is derived as mode minus one, so mode 2 reports 1.
            dispatchResult.retryLimit = selector.mode - 1;
            dispatchResult.selectionResult = selector.selectionResult;
            for (RouteCandidate candidate : selector.candidates) {
                if (candidate.timing != null) {
                    dispatchResult.timings.add(candidate.timing);
                }
            }
            str = selector.selectedUrl;
            RouteSelector.routeLock.readLock().unlock();
        } else {
            RouteSelector.routeLock.readLock().unlock();
        }
        String uri2 = uri.toString();
        String uri3 = uri.toString();
        // A null or invalid selected URL leaves the request URL as it was.
        if (!UrlUtils.isValidUrl(str)) {
            return uri2;
        }
        Uri parse = Uri.parse(str);
        if (!TextUtils.isEmpty(parse.getHost()) && !TextUtils.isEmpty(parse.getScheme())) {
            if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
                uri3 = uri3.replaceFirst(uri.getScheme(), parse.getScheme());
            }
            return uri3.replaceFirst(uri.getHost(), parse.getHost());
        }
        // A selected URL lacking a host or scheme also leaves the URL unchanged.
        return uri3;
    }

    @Override
    public final boolean isUsable() {
        return true;
    }

    @Override
    public final void onRequestEnd(String str, int i) {
        // Positive codes count only when configured; zero or negative codes always count. With
        // codes {502}, 200 is ignored while 502 and -1 are counted.
        if (i > 0 && !this.errorCodes.contains(Integer.valueOf(i))) {
            return;
        }
        RouteSelector newInstance = RouteSelector.getInstance();
        int i2 = this.poolIndex.get();
        RouteSelector.routeLock.readLock().lock();
        if (i2 >= 0 && i2 < newInstance.groups.size()) {
            int incrementAndGet = newInstance.groups.get(i2).attemptCount.incrementAndGet();
            int i3 = URLDispatcher.inst().mRouteSelectionConfig.feedbackErrorThreshold.get();
            // With a threshold of 3, the fourth counted failure is the first to restart selection,
            // tagged with the FEEDBACK_ERROR trigger type.
            if (incrementAndGet > 0 && incrementAndGet > i3) {
                newInstance.groups.get(i2).setSourceType(RouteSelectionTriggerType.FEEDBACK_ERROR.code);
                newInstance.groups.get(i2).start(null, false);
            }
            RouteSelector.routeLock.readLock().unlock();
            return;
        }
        RouteSelector.routeLock.readLock().unlock();
    }
}
