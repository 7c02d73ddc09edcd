package app.feed;

import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractRouteSelector implements NetworkEventListener
{
    public volatile String scheme;
    public String selectedUrl;
    /**
     * Order matters here: candidateIndex walks this list from 0, and finish classifies the run
     * only when it holds exactly two candidates.
     */
    public volatile List<RouteCandidate> candidates = new ArrayList<RouteCandidate>();
    public final int mode;
    /**
     * Starts at -1. The constructor sets the cached trigger code when it restores a saved url, and
     * the value is also sent in probe urls.
     */
    public final AtomicInteger sourceType = new AtomicInteger(-1);
    public final AtomicLong startTime = new AtomicLong(0L);
    public final AtomicLong finishTime = new AtomicLong(0L);
    public SelectionResult selectionResult;
    /**
     * True between start and finish. start ignores calls while it is set, and with the
     * config-changed optimization enabled, finish and result handling ignore anything that arrives
     * after it is cleared.
     */
    public final AtomicBoolean running;
    public final AtomicInteger attemptCount;
    public boolean useCache;
    /**
     * Used only as a bitmask of scheme options in selectNextScheme; the connection type comes from
     * getNetworkType instead.
     */
    public final int networkType;
    /**
     * Position of the candidate probeCandidate handles next; selectNextScheme resets it to 0.
     */
    public final AtomicInteger candidateIndex;
    public final AtomicInteger completionCount;
    public final String cacheKey;
    public final long dispatchId;
    public final int groupId;
    /**
     * url of the candidate with the smallest configured latency; finish treats it as the preferred
     * one of a pair.
     */
    public String fastestUrl;
    public volatile NetworkEventListener callback;
    /**
     * Null after construction, so it must be assigned before start, since probeCandidate and
     * onMetrics read it without a check.
     */
    public ConcurrentMap<String, RouteSelectionState> resultCache;
    // While true, the callback index check in onMetrics is skipped.
    public static boolean assertEnabled;
    
    static {
        AbstractRouteSelector.assertEnabled = true;
    }
    
    /**
     * Restores a saved url into selectedUrl when one is still fresh for the current network type,
     * then records fastestUrl.
     */
    public AbstractRouteSelector(final List<RouteCandidate> candidates, final int mode, final int networkType, final String cacheKey, final long dispatchId, final int groupId) {
        this.selectionResult = SelectionResult.UNKNOWN;
        this.running = new AtomicBoolean(false);
        this.attemptCount = new AtomicInteger(0);
        this.useCache = true;
        this.candidateIndex = new AtomicInteger(0);
        this.completionCount = new AtomicInteger(0);
        this.callback = null;
        this.resultCache = null;
        this.candidates = candidates;
        this.mode = mode;
        this.networkType = networkType;
        this.cacheKey = cacheKey;
        this.dispatchId = dispatchId;
        this.groupId = groupId;
        cachedRoute: {
            // A saved url is restored only when route selection is enabled, the shared
            // RouteSelector is idle, and both a dispatch id and a cache key are present. The key
            // has the same form that finish writes.
            if (URLDispatcher.inst().mRouteSelectionConfig.enabled.get() && !RouteSelector.getInstance().running.get() && dispatchId != -1L && !TextUtils.isEmpty((CharSequence)cacheKey)) {
                final String configKey = "ttdispatch_" + dispatchId + "_" + cacheKey;
                final String s = RouteSelector.getInstance().savedConfig.get(configKey);
                if (!TextUtils.isEmpty((CharSequence)s)) {
                    // Saved entry: networkType|timestampSeconds|url
                    final String[] parts = s.split("\\|");
                    // Entries with any other field count are ignored, and an unparsable number
                    // also leaves selectedUrl unset.
                    if (parts.length == 3) {
                        int cachedNetworkType;
                        long cachedTimeSeconds;
                        try {
                            cachedNetworkType = Integer.parseInt(parts[0]);
                            cachedTimeSeconds = Integer.parseInt(parts[1]);
                        }
                        catch (NumberFormatException ex) {
                            ex.printStackTrace();
                            break cachedRoute;
                        }
                        // Example: an entry saved on Wi-Fi (type 1) at second 1000 and read on
                        // Wi-Fi at second 4600 is 3600 seconds old, so it is reused only if the
                        // configured long max age is at least 3600.
                        if (cachedNetworkType == getNetworkType() && URLDispatcher.inst().mRouteSelectionConfig.longMaxAgeSeconds.get() >= System.currentTimeMillis() / 1000L - cachedTimeSeconds) {
                            final String cachedUrl = parts[2];
                            if (UrlUtils.isValidUrl(cachedUrl)) {
                                this.selectedUrl = cachedUrl;
                                this.sourceType.set(RouteSelectionTriggerType.CACHED.code);
                            }
                        }
                    }
                }
            }
        }
        // Strict < keeps the first of equal latencies: latencies 30, 10, 10 make the second
        // candidate fastest. With no candidates, fastestUrl stays null.
        int minLatency = Integer.MAX_VALUE;
        for (final RouteCandidate routeCandidate : candidates) {
            if (routeCandidate.latency < minLatency) {
                minLatency = routeCandidate.latency;
                this.fastestUrl = routeCandidate.url;
            }
        }
    }
    
    /**
     * Called by start after a scheme is chosen. The implementation must eventually reach finish,
     * or running stays set and start ignores every later call.
     */
    public abstract void runSelection();

    /**
     * Copies a shared probe state onto the candidate's timing record and stamps its end time.
     * probeCandidate's invalid-argument path passes nulls, which return without any change. The
     * state's startTime lands in timing.latency, which finish reads as -2 while testing, -1 on
     * failure, and otherwise as the measured time.
     */
    public static void applyResult(final RouteCandidate routeCandidate, final RouteSelectionState s) {
        if (routeCandidate == null || routeCandidate.timing == null || s == null) {
            return;
        }
        routeCandidate.timing.endTime = System.currentTimeMillis();
        routeCandidate.timing.latency = s.startTime;
        routeCandidate.timing.totalTime = s.expireTime - s.timeout;
        routeCandidate.timing.statusCode = s.endTime;
        routeCandidate.timing.dnsTime = s.timeout;
        routeCandidate.timing.connectTime = s.expireTime;
        routeCandidate.timing.sendTime = s.retryCount;
        routeCandidate.timing.receiveTime = s.errorCode;
        routeCandidate.timing.waitTime = s.lastIndex;
    }

    /**
     * Maps the current connection to 1 for Wi-Fi, 2 for any mobile type and 0 otherwise; finish
     * persists nothing while it is 0.
     */
    public static int getNetworkType() {
        switch (NetworkTypeResolver.resolve(AppContextHolder.context)) {
            case WIFI: {
                return 1;
            }
            case MOBILE:
            case MOBILE_2G:
            case MOBILE_3G:
            case MOBILE_4G: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Begins a run unless one is already running. If networkType enables no scheme, the run fails
     * at once without calling runSelection.
     */
    public final void start(final NetworkEventListener callback, final boolean useCache) {
        if (this.running.get()) {
            return;
        }
        this.running.set(true);
        this.callback = callback;
        this.useCache = useCache;
        this.startTime.set(System.currentTimeMillis());
        this.attemptCount.set(0);
        // Clearing the scheme makes selectNextScheme begin from the lowest option bit.
        this.scheme = "";
        // selectedUrl survives only while selection is enabled and sourceType is 0; in every other
        // case it is cleared.
        if (!URLDispatcher.inst().mRouteSelectionConfig.enabled.get() || this.sourceType.get() != 0) {
            this.selectedUrl = "";
        }
        if (!this.selectNextScheme()) {
            this.finish("", ResultCode.ERR_FAILED);
            return;
        }
        // finishTime stays 0 while a run is in progress.
        this.finishTime.set(0L);
        this.runSelection();
    }

    /**
     * Called by ProbeTask on an executor thread once per probe, whether it succeeded or not. It
     * replaces the url's placeholder in resultCache with the final state, reports that state to
     * this selector, then replays it to every selector that registered on the placeholder in
     * probeCandidate.
     */
    @Override
    public final void onMetrics(final RouteCandidate routeCandidate, final long requestStart, final long queueDelay, int statusCode, final int exceptionCode, final int lastIndex, final int errorCode, final int timeout) {
        int resultCode;
        if (statusCode == 200) {
            resultCode = ResultCode.OK;
        }
        else {
            resultCode = ResultCode.ERR_FAILED;
        }
        long latency;
        // Example: a probe started at 1000 that returns 200 at 1180 gives latency 180; with
        // forceRefresh on and a timing header of 95, the latency becomes 95. Any other status
        // gives -1.
        if (statusCode == 200) {
            latency = System.currentTimeMillis() - requestStart;
            if (URLDispatcher.inst().mRouteSelectionConfig.forceRefresh.get() && timeout > 0) {
                latency = timeout;
            }
        }
        else {
            latency = -1L;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(this.scheme);
        sb.append("://");
        sb.append(routeCandidate.host);
        final String url = sb.toString();
        // Read before the put below, because the old entry is the placeholder that waiting
        // selectors registered on.
        final RouteSelectionState previous = this.resultCache.get(url);
        // A status of 0 or less means no HTTP response was obtained, so the mapped exception code
        // is stored instead.
        if (statusCode <= 0) {
            statusCode = exceptionCode;
        }
        int index = 0;
        final RouteSelectionState routeSelectionState = new RouteSelectionState(latency, queueDelay, requestStart, System.currentTimeMillis(), statusCode, lastIndex, errorCode);
        this.resultCache.put(url, routeSelectionState);
        this.onHeaders(routeCandidate, routeSelectionState, resultCode, false);
        if (previous != null) {
            // Notify selectors that were waiting on the same probe
            synchronized (previous.lock) {
                for (final NetworkEventListener networkEventListener : previous.callbacks) {
                    // Listeners and hosts are appended in pairs, so the host at the same index is
                    // the candidate that listener was probing.
                    if (AbstractRouteSelector.assertEnabled || index < previous.hosts.size()) {
                        networkEventListener.onHeaders(previous.hosts.get(index), routeSelectionState, resultCode, false);
                        ++index;
                        continue;
                    }
                    throw new AssertionError();
                }
            }
        }
    }

    public abstract void commitBackup();

    /**
     * Ends the run under the selector's lock. It builds selectedUrl, classifies a two-candidate
     * run into selectionResult, persists or drops the saved url, resets run state and passes
     * resultCode to the callback.
     */
    public final void finish(final String selectedUrl, final int resultCode) {
        synchronized (this) {
            // With the config-changed optimization on, a second finish after the run has ended is
            // ignored.
            if (URLDispatcher.inst().mEnableRsConfigChangedOptimize.get() && !this.running.get()) {
                return;
            }
            int success;
            if (resultCode == ResultCode.OK && !TextUtils.isEmpty((CharSequence)selectedUrl)) {
                this.selectedUrl = this.scheme + "://" + selectedUrl;
                success = 1;
            }
            else {
                this.selectedUrl = "";
                success = 0;
            }
            // Only a pair is classified. The preferred candidate is the one matching fastestUrl,
            // and the other is the backup.
            if (this.candidates.size() == 2) {
                RouteCandidate routeCandidate;
                RouteCandidate backupCandidate;
                if (this.candidates.get(0).url.equals(this.fastestUrl)) {
                    routeCandidate = this.candidates.get(0);
                    backupCandidate = this.candidates.get(1);
                }
                else {
                    routeCandidate = this.candidates.get(1);
                    backupCandidate = this.candidates.get(0);
                }
                if (this.mode == RouteMode.CONCURRENT_ROUTE_SELECTION) {
                    // timing.latency is -2 while a probe is still running and -1 after a failure.
                    // When both succeed, the lower sum of measured and configured latency wins:
                    // 120+0 against 80+50 gives 120 < 130, so the preferred candidate wins.
                    if (routeCandidate.timing.latency == -2L && backupCandidate.timing.latency > 0L) {
                        this.selectionResult = SelectionResult.CONCURRENT_PREFER_TESTING_BACKUP_SUCCESS;
                    }
                    else if (routeCandidate.timing.latency > 0L && backupCandidate.timing.latency == -2L) {
                        this.selectionResult = SelectionResult.CONCURRENT_PREFER_SUCCESS_BACKUP_TESTING;
                    }
                    else if (routeCandidate.timing.latency != -1L) {
                        if (backupCandidate.timing.latency != -1L) {
                            this.selectionResult = ((routeCandidate.timing.latency + routeCandidate.latency < backupCandidate.timing.latency + backupCandidate.latency) ? SelectionResult.CONCURRENT_BOTH_SUCCESS_PREFER_WIN : SelectionResult.CONCURRENT_BOTH_SUCCESS_BACKUP_WIN);
                        }
                        else {
                            this.selectionResult = SelectionResult.CONCURRENT_PREFER_SUCCESS_BACKUP_FAILED;
                        }
                    }
                    else if (backupCandidate.timing.latency != -1L) {
                        this.selectionResult = SelectionResult.CONCURRENT_PREFER_FAILED_BACKUP_SUCCESS;
                    }
                    else {
                        this.selectionResult = SelectionResult.CONCURRENT_BOTH_FAILED;
                    }
                }
                else if (routeCandidate.timing.latency != -1L) {
                    if (routeCandidate.timing.latency + routeCandidate.latency < routeCandidate.order) {
                        this.selectionResult = SelectionResult.SEQUENCE_PREFER_MATCH;
                    }
                    else if (backupCandidate.timing.latency != -1L) {
                        this.selectionResult = ((backupCandidate.timing.latency + backupCandidate.latency < backupCandidate.order) ? SelectionResult.SEQUENCE_PREFER_MISMATCH_BACKUP_MATCH : SelectionResult.SEQUENCE_BOTH_MISMATCH);
                    }
                    else {
                        this.selectionResult = SelectionResult.SEQUENCE_PREFER_MISMATCH_BACKUP_FAILED;
                    }
                }
                else if (backupCandidate.timing.latency != -1L) {
                    if (backupCandidate.timing.latency + backupCandidate.latency < backupCandidate.order) {
                        this.selectionResult = SelectionResult.SEQUENCE_PREFER_FAILED_BACKUP_MATCH;
                    }
                    else {
                        this.selectionResult = SelectionResult.SEQUENCE_PREFER_FAILED_BACKUP_MISMATCH;
                    }
                }
                else {
                    this.selectionResult = SelectionResult.SEQUENCE_BOTH_FAILED;
                }
            }
            if (URLDispatcher.inst().mRouteSelectionConfig.enabled.get()) {
                final String savedUrl = this.selectedUrl;
                // The saved form networkType|seconds|url is exactly what the constructor parses. A
                // failed run removes the entry so that an outdated url is not restored later.
                if (this.dispatchId != -1L && !TextUtils.isEmpty((CharSequence)this.cacheKey)) {
                    final int networkType = getNetworkType();
                    if (networkType != 0) {
                        final String configKey = "ttdispatch_" + this.dispatchId + "_" + this.cacheKey;
                        if (success != 0) {
                            RouteSelector.getInstance().savedConfig.put(configKey, networkType + "|" + System.currentTimeMillis() / 1000L + "|" + savedUrl);
                        }
                        else {
                            RouteSelector.getInstance().savedConfig.remove(configKey);
                        }
                        RouteSelector.getInstance().scheduleFeedbackPoll();
                    }
                }
            }
            // Reset after persisting so start accepts a new run; completionCount counts every
            // finished run.
            this.attemptCount.set(0);
            this.running.set(false);
            this.completionCount.incrementAndGet();
            this.finishTime.set(System.currentTimeMillis());
            if (this.callback != null) {
                this.callback.onStateChanged(resultCode);
            }
        }
    }

    public final void setSourceType(final int n) {
        this.sourceType.set(n);
    }

    /**
     * Handles the candidate at candidateIndex in one of two ways: it reuses or waits on a shared
     * result for its url, or it claims the url with a placeholder and submits a ProbeTask whose
     * onMetrics call completes it. An index past the end, as with an empty list, or a scheme other
     * than http or https is reported to onHeaders as an invalid argument with a null candidate and
     * state.
     */
    public final void probeCandidate() {
        if (this.candidateIndex.get() >= this.candidates.size() || (!this.scheme.equals("http") && !this.scheme.equals("https"))) {
            this.onHeaders(null, null, ResultCode.ERR_INVALID_ARGUMENT, false);
            return;
        }
        final RouteCandidate candidate = this.candidates.get(this.candidateIndex.get());
        final StringBuilder sb = new StringBuilder();
        sb.append(this.scheme);
        sb.append("://");
        sb.append(candidate.host);
        final String url = sb.toString();
        candidate.timing = new RouteTiming();
        candidate.timing.startTime = System.currentTimeMillis();
        candidate.timing.url = url;
        // -2 marks this candidate as still testing for finish's classification.
        candidate.timing.latency = -2L;
        // With useCache off, the url is probed again even if a result exists, and the new
        // placeholder replaces that result.
        if (this.useCache && this.resultCache.containsKey(url)) {
            candidate.timing.fromCache = true;
            final RouteSelectionState routeSelectionState = this.resultCache.get(url);
            final Object lock = routeSelectionState.lock;
            synchronized (lock) {
                RouteSelectionState state = routeSelectionState;
                // A probe for this url is still running: wait for its result
                if (routeSelectionState.startTime == -2L) {
                    final RouteSelectionState stored = this.resultCache.get(url);
                    // The map is re-read under the lock because onMetrics replaces the entry
                    // before taking this lock to notify waiters. Registering on a placeholder that
                    // was already replaced would never be answered.
                    if (stored == routeSelectionState) {
                        routeSelectionState.callbacks.add(this);
                        routeSelectionState.hosts.add(candidate);
                        return;
                    }
                    // The result replaced the placeholder already, so use it directly.
                    if (stored != null) {
                        state = stored;
                    }
                }
                // A stored startTime of 0 or more counts as success. fromCache is true here, so
                // the concurrent selector's onHeaders schedules no delayed commit for this result.
                this.onHeaders(candidate, state, (state.startTime >= 0L) ? ResultCode.OK : ResultCode.ERR_FAILED, true);
            }
            return;
        }
        // The placeholder goes in before the task is submitted, so other selectors probing the
        // same url wait on it instead of probing again.
        this.resultCache.put(url, new RouteSelectionState());
        String probeUrl = url + "/ies/speed/";
        // Query parameters are added only when NetClientManager reports a non-zero value. They
        // carry that value, sourceType, groupId and this run's start time.
        if (NetClientManager.getNetworkType() != 0) {
            probeUrl = probeUrl + "?aid=" + NetClientManager.getNetworkType() + "&source_type=" + this.sourceType + "&group_id=" + this.groupId + "_" + this.startTime.get() + "&rs_src=ttok";
        }
        RouteSelector.getInstance();
        RouteSelector.executor.submit(new ProbeTask(probeUrl, candidate, this));
    }

    /**
     * Moves scheme to the next option bit above the current scheme's bit that is enabled in
     * networkType, resets candidateIndex and returns true. Once no enabled bit remains up to
     * SCHEME_OPTION_LAST, it returns false and leaves scheme unchanged. An enabled bit that is
     * neither the https nor the http option yields an empty scheme, which probeCandidate rejects.
     */
    public final boolean selectNextScheme() {
        final String s = this.scheme;
        // Start from the option bit after the current scheme and take the next enabled one
        int option;
        if (s.equals("https")) {
            option = SchemeOption.HTTPS_ENABLE.value << 1;
        }
        else if (s.equals("http")) {
            option = SchemeOption.HTTP_ENABLE.value << 1;
        }
        else {
            option = SchemeOption.MASK_PRESERVE.value << 1;
        }
        while (option <= SchemeOption.SCHEME_OPTION_LAST.value && (option & this.networkType) == 0x0) {
            option <<= 1;
        }
        if (option > SchemeOption.SCHEME_OPTION_LAST.value) {
            return false;
        }
        String scheme;
        if (option == SchemeOption.HTTPS_ENABLE.value) {
            scheme = "https";
        }
        else if (option == SchemeOption.HTTP_ENABLE.value) {
            scheme = "http";
        }
        else {
            scheme = "";
        }
        this.scheme = scheme;
        this.candidateIndex.set(0);
        return true;
    }

    /**
     * Moves to the next candidate and reports whether one is left; runSelection loops
     * probeCandidate on this.
     */
    public final boolean advanceCandidate() {
        this.candidateIndex.incrementAndGet();
        return this.candidateIndex.get() < this.candidates.size();
    }
}
