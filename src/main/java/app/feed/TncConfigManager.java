/*
 * Watches HTTP results passed to onError and onResponse, counts timeouts and error status codes
 * for hosts in the configured filter, and asks TncProbeManager to fetch config once the counts
 * cross the thresholds in settings. It also reads a "tt-idc-switch" response header of the form
 * cmd@version. The newest version is kept in memory, in shared preferences and in TncProbeManager,
 * and command 10000 starts a probe after an optional random delay. Work happens only in the main
 * process. Both callbacks synchronize on this instance because they share the counters, which a
 * success or a triggered probe clears.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class TncConfigManager implements TncNetworkListener {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    public static volatile TncConfigManager instance;

    public final Context context;

    public final TncSettings settings = new TncSettings();

    /**
     * Last command accepted from the header; restored from preferences in the constructor.
     */
    public volatile int probeCmd = 0;

    /**
     * Highest header version accepted so far; a header is applied only when its version is
     * strictly greater.
     */
    public volatile long probeVersion = 0;

    public volatile long lastProbeVersion = 0;

    /**
     * Counts every qualifying timeout. The two maps are used as sets (value 0), so their sizes
     * give the number of distinct paths and hosts.
     */
    public final AtomicInteger timeoutCount = new AtomicInteger(0);
    public final ConcurrentHashMap<String, Integer> timeoutPaths = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Integer> timeoutHosts = new ConcurrentHashMap<>();

    public final AtomicInteger errorCount = new AtomicInteger(0);
    public final ConcurrentHashMap<String, Integer> errorPaths = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Integer> errorHosts = new ConcurrentHashMap<>();

    /**
     * Wall-clock milliseconds of the last probe that passed the interval check in triggerProbe.
     */
    public final AtomicLong lastProbeTime = new AtomicLong();

    /**
     * Blocks overlapping triggerProbe calls. The immediate path clears it before fetching, but the
     * delayed path leaves it set here.
     */
    public final AtomicBoolean probing = new AtomicBoolean(false);

    public TncConfigManager(Context context) {
        this.context = context;
        // Only the main process restores persisted probe state; elsewhere the fields stay 0 and
        // both callbacks return early.
        if(ProcessUtils.isMainProcessByProcessFlag(context)) {
            SharedPreferences sp = ConfigPrefs.getPrefs(context, "ttnet_tnc_config", 0);
            probeCmd = sp.getInt("tnc_probe_cmd", 0);
            probeVersion = sp.getLong("tnc_probe_version", 0);
            lastProbeVersion = probeVersion;
        }
    }

    /**
     * The first caller's context is the one kept; later contexts are ignored once the instance
     * exists.
     */
    public static TncConfigManager getInstance(Context context) {
        if(instance == null) {
            synchronized(TncConfigManager.class) {
                if(instance == null) {
                    instance = new TncConfigManager(context);
                }
            }
        }
        return instance;
    }

    private void triggerProbe(TncTriggerType trigger, long delay) {
        if(ProcessUtils.isMainProcessByProcessFlag(context) && !probing.get()) {
            probing.set(true);

            // Rate limit for every trigger except TTTNC. With updateInterval 600, a trigger within
            // 600,000 ms of lastProbeTime is dropped and the flag released.
            if(trigger != TncTriggerType.TTTNC &&
                    lastProbeTime.get() + (long)settings.updateInterval.get() * 1000 > System.currentTimeMillis()) {
                probing.set(false);
                return;
            }
            // Stamped before scheduling, so a second trigger inside the interval is refused even
            // while the delayed task is still waiting.
            lastProbeTime.set(System.currentTimeMillis());

            if(delay > 0) {
                TaskExecutor.getInstance(ExecutorType.NETWORK)
                        .schedule(new TncProbeTask(this, delay, trigger));
            } else {
                probing.set(false);
                TncProbeManager.getInstance().fetchConfig(false, trigger);
            }
        }
    }

    public static boolean isFeatureEnabled() {
        try {
            return ConstantsHolder.DEFAULTS.isEnabled();
        } catch(Exception ignored) {
            return false;
        }
    }

    /**
     * Clears the timeout and error windows together, so each new burst is counted from zero.
     */
    private void resetCounters() {
        timeoutCount.set(0);
        timeoutPaths.clear();
        timeoutHosts.clear();

        errorCount.set(0);
        errorPaths.clear();
        errorHosts.clear();
    }

    @Override
    public final synchronized void onError(HttpClientRequest request, Exception exception) {
        if(request == null || !ProcessUtils.isMainProcessByProcessFlag(context)) {
            return;
        }
        RequestKey req = request.key;
        final String scheme = req.scheme;
        final String host = req.host;
        final String path = req.getPath();

        // Timeouts are detected from the lowercased stack-trace text, which includes messages and
        // causes. Text containing "unreachable" is excluded even if it also mentions a timeout.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        exception.printStackTrace(pw);
        String errInfo = sw.toString().toLowerCase();

        // Only http or https requests with a non-empty host are counted.
        if((!"http".equals(scheme) && !"https".equals(scheme)) || TextUtils.isEmpty(host)) {
            return;
        }

        if(!TextUtils.isEmpty(errInfo) &&
                (errInfo.contains("timeout") || errInfo.contains("time out")) &&
                !errInfo.contains("unreachable")) {
            if(!settings.enabled.get()) {
                return;
            }
            // Only hosts listed in localHostFilter count, so an empty filter turns counting off.
            if(settings.localHostFilter.size() <= 0 || !settings.localHostFilter.containsKey(host)) {
                return;
            }

            timeoutCount.incrementAndGet();
            timeoutPaths.put(path, 0);
            timeoutHosts.put(host, 0);

            // With reqToCnt 10, reqToApiCnt 3 and reqToIpCnt 2, a probe starts only after 10
            // timeouts spread over at least 3 paths and 2 hosts.
            if(timeoutCount.get() >= settings.reqToCnt.get() &&
                    timeoutPaths.size() >= settings.reqToApiCnt.get() &&
                    timeoutHosts.size() >= settings.reqToIpCnt.get()) {
                triggerProbe(TncTriggerType.TTERROR, 0);
                // The reset happens even if triggerProbe was refused by the rate limit or the
                // probing flag.
                resetCounters();
            }
        }
    }

    @Override
    public final void onResponse(HttpClientRequest request, HttpClientResponse response) {
        synchronized(this) {
            if(request == null || response == null || !ProcessUtils.isMainProcessByProcessFlag(context)) {
                return;
            }
            if(!isFeatureEnabled()) {
                return;
            }

            RequestKey req = request.key;
            final String scheme = req.scheme;
            final String host = req.host;
            final String path = req.getPath();

            int statusCode = response.code;
            if((!"http".equals(scheme) && !"https".equals(scheme)) || TextUtils.isEmpty(host)) {
                return;
            }

            // A response without a body is ignored entirely, including the switch header.
            if(response.body == null) {
                return;
            }

            if(settings.probeEnabled.get() && ProcessUtils.isMainProcessByProcessFlag(context)) {
                String value = response.header("tt-idc-switch");
                if(!TextUtils.isEmpty(value)) {
                    // header value has the form <cmd>@<version>
                    int _cmd = 0;
                    long _version = 0;
                    // "10000@42" gives cmd 10000 and version 42. If parsing fails, the version
                    // stays 0 and cannot beat a stored version of 0 or more.
                    String[] vs = value.split("@");
                    if(vs != null && vs.length == 2) {
                        try {
                            _cmd = Integer.parseInt(vs[0]);
                            _version = Long.parseLong(vs[1]);
                        } catch(Throwable ignored) {
                        }
                        if(_version > probeVersion) {
                            probeCmd = _cmd;
                            probeVersion = _version;

                            TncProbeManager tnm = TncProbeManager.getInstance();
                            long version = probeVersion;
                            int cmd = probeCmd;
                            long now = System.currentTimeMillis();
                            // TncProbeManager is updated only when its version is behind. Its run
                            // time is reset to 0.
                            if(version > tnm.probeVersion.get()) {
                                tnm.probeVersion.set(version);
                                tnm.probeCmd.set(cmd);
                                tnm.probeUpdateTime.set(now);
                                tnm.lastProbeRunTime.set(0L);
                            }

                            // Persisted so the constructor can restore command and version after a
                            // restart.
                            ConfigPrefs.getPrefs(context, "ttnet_tnc_config", 0)
                                    .edit()
                                    .putInt("tnc_probe_cmd", _cmd)
                                    .putLong("tnc_probe_version", _version)
                                    .apply();
                            lastProbeVersion = probeVersion;

                            // Command 10000 uses the TTTNC trigger, which skips the
                            // update-interval check.
                            if(probeCmd == 10000) {
                                long delay;
                                if(settings.updateRandomRange.get() > 0) {
                                    long time = System.currentTimeMillis();
                                    Random random = new Random(time);
                                    // With updateRandomRange 30, the delay is 0 to 29 whole
                                    // seconds (0 to 29,000 ms). A draw of 0 fetches immediately.
                                    delay = random.nextInt(settings.updateRandomRange.get()) * 1000L;
                                } else {
                                    delay = 0;
                                }
                                triggerProbe(TncTriggerType.TTTNC, delay);
                            }
                        }
                    }
                }
            }

            if(!settings.enabled.get()) {
                return;
            }
            if(settings.localHostFilter.size() <= 0 || !settings.localHostFilter.containsKey(host)) {
                return;
            }

            // Codes of 0 or below are ignored. 2xx and 3xx clear any counts. Other codes from 100
            // to 999 are counted unless httpCodeBlack contains them as a substring, for example
            // "404,503" excludes 404 and 503.
            if(statusCode > 0) {
                if(statusCode >= 200 && statusCode < 400) {
                    if(timeoutCount.get() > 0 || errorCount.get() > 0) {
                        resetCounters();
                    }
                } else if(statusCode >= 100 && statusCode < 1000 && (TextUtils.isEmpty(settings.httpCodeBlack) ||
                        !settings.httpCodeBlack.contains(String.valueOf(statusCode)))) {
                    errorCount.incrementAndGet();
                    errorPaths.put(path, 0);
                    errorHosts.put(host, 0);

                    // Same three-way threshold as for timeouts, using the error counts.
                    if(errorCount.get() >= settings.reqErrCnt.get() &&
                            errorPaths.size() >= settings.reqErrApiCnt.get() &&
                            errorHosts.size() >= settings.reqErrIpCnt.get()) {
                        triggerProbe(TncTriggerType.TTERROR, 0);
                        resetCounters();
                    }
                }
            }
        }
    }

    /**
     * The current value is passed as the fallback, so a missing or non-integer key leaves the
     * setting unchanged.
     */
    public static void readCountConfig(AtomicInteger dst, JSONObject tnc, String key) {
        if(dst == null || tnc == null || TextUtils.isEmpty(key)) {
            return;
        }
        dst.set(tnc.optInt(key, dst.get()));
    }

    @Override
    public final JSONObject getConfigJson() {
        return null;
    }

}
