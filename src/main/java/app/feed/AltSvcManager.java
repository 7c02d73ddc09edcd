/*
 * Decides for each request whether a host may be reached over QUIC using Alt-Svc info, and tracks
 * per-host failure health that can bypass that route for a while. decideRoute runs its checks in
 * order: QUIC is enabled, the engine started, the host's HostHealth is not in a broken window, and
 * the host is in the configured Alt-Svc list. The first check that fails returns a RouteDecision
 * carrying its BypassReason. recordError and recordErrorForKey feed error codes into hostHealth,
 * keyed by scheme, host and port. When a broken window has lapsed under adaptive backoff,
 * probeHost runs a preconnect on the client's executor and reports the outcome back into that same
 * HostHealth.
 */
package app.feed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.helios.statichook.api.ExtraInfo;
import com.bytedance.helios.statichook.api.HeliosApiHook;
import com.bytedance.helios.statichook.api.Result;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AltSvcManager {
    /**
     * Volatile so that the double-checked lock in getInstance never hands out a partly built
     * manager.
     */
    public static volatile AltSvcManager instance = null;
    /**
     * Entries are created by recordErrorForKey. They are removed when a broken window ends without
     * adaptive backoff, or when a probe ends with code -10.
     */
    public final ConcurrentHashMap<HostKey, HostHealth> hostHealth = new ConcurrentHashMap<>();
    /**
     * Read by decideRoute: while this is false, adaptive backoff may replace the working mode with
     * the cold-start mode.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public static AltSvcManager getInstance() {
        if (instance == null) {
            synchronized (AltSvcManager.class) {
                if (instance == null) {
                    instance = new AltSvcManager();
                }
            }
        }
        return instance;
    }

    public static void onNetEvent(NetEvent event) {

    }

    /**
     * Starts at most one background preconnect per HostHealth at a time. The manager lock together
     * with the probing flag stops a second probe from starting, and retryAt, set by recordProbe,
     * holds off a new probe until that time has passed.
     */
    private void probeHost(NetworkHttpClient httpClient, HostKey key, HostHealth health) {
        synchronized (this) {
            if (!health.probing.get()) {
                if (health.retryAt.get() > 0 && System.currentTimeMillis() < health.retryAt.get()) return;
                health.probing.set(true);
                final long start = SystemClock.elapsedRealtime();
                final AltSvcProbeResult probeResult = new AltSvcProbeResult();
                // The task runs outside the lock. start is taken before submission and end when
                // the task begins, so connectMs is the queue wait and totalMs is the preconnect
                // time. For example, a task submitted at 1000 ms, started at 1030 and done at 1530
                // records connectMs 30 and totalMs 500.
                httpClient.taskRunner.executorService().submit(() -> {
                    long end = SystemClock.elapsedRealtime();
                    String httpsUrl = key.scheme + "://" + key.host + ":" + key.port + "/";

                    try {
                        ClientBuilder clientBuilder = new ClientBuilder(httpClient);
                        clientBuilder.altSvcHeaders = new AltSvcHeaders(probeResult.altSvc);
                        // The build hook may supply the client itself. Only when it does not
                        // intercept is a new NetworkHttpClient built from the builder that carries
                        // the probe's Alt-Svc headers.
                        Result result = new HeliosApiHook().preInvoke(400100, "okhttp3/OkHttpClient$Builder", "build", clientBuilder, new Object[0], "okhttp3.OkHttpClient", new ExtraInfo(false, "()Lokhttp3/OkHttpClient;", "-6672702889288465840"));
                        NetworkHttpClient client = result.intercept ? (NetworkHttpClient) result.returnValue : new NetworkHttpClient(clientBuilder);
                        RequestBuilder2 builder = new RequestBuilder2();
                        builder.url(httpsUrl);
                        builder.headers.add("x-tt-req-timeout", "90000");
                        RealCall.newRealCall(client, builder.build(), false).preconnect(TtnetConfig.getInstance().getVersion(key.host));
                    } catch (IOException e) {
                        probeResult.connectMs = end - start;
                        probeResult.totalMs = SystemClock.elapsedRealtime() - end;
                        // Only an ErrorException carries its own code; any other IOException is
                        // recorded as -1. A code of -10 drops the host's whole health entry
                        // instead of recording the probe, so decideRoute then finds no failure
                        // history for the host.
                        probeResult.statusCode = e instanceof ErrorException ? ((ErrorException) e).code : -1;

                        if (probeResult.statusCode == -10) {
                            hostHealth.remove(key);
                        } else {
                            health.recordProbe(probeResult);
                        }

                        health.probing.set(false);
                        return;
                    } catch (Throwable t) {
                        probeResult.connectMs = end - start;
                        probeResult.totalMs = SystemClock.elapsedRealtime() - end;
                        probeResult.statusCode = -1;

                        health.recordProbe(probeResult);
                        health.probing.set(false);
                        // Other throwables are still recorded, and the probing flag is cleared,
                        // before they are rethrown to the executor.
                        throw t;
                    }

                    probeResult.connectMs = end - start;
                    probeResult.totalMs = SystemClock.elapsedRealtime() - end;
                    probeResult.statusCode = -1;

                    // A preconnect that returns normally is also recorded with status -1, and each
                    // recorded probe counts toward recordProbe's threshold.
                    health.recordProbe(probeResult);
                    health.probing.set(false);
                });
            }
        }
    }

    public final RouteDecision decideRoute(NetworkHttpClient httpClient, HttpClientRequest info) {
        final HostKey key = new HostKey(info.key.scheme, info.key.host, info.key.port);
        if (!QuicManager.getInstance().enabled)
            return new RouteDecision(key, null, BypassReason.QUIC_CLIENT_PLUGIN_NOT_INSTALLED, TtnetConfig.getInstance().getWorkingMode(info.key.host));
        if (QuicManager.getInstance().engine == null) {
            Throwable initException = QuicManager.getInstance().initError;
            int errorCode = -1;
            String errorMessage = "";
            try {
                if (initException instanceof QuicException) {
                    errorCode = ((QuicException) initException).code;
                    errorMessage = ThrowableUtils.dump(initException.getCause());
                    // A dump longer than 2048 characters is cut to its first 2048; for example, a
                    // 5000-character trace keeps 2048. If anything in this block throws, the -1
                    // code and the empty message stand.
                    if (!TextUtils.isEmpty(errorMessage) && errorMessage.length() > 2048) {
                        errorMessage = errorMessage.substring(0, 2048);
                    }
                }
            } catch (Throwable throwable) {
                // no op, use default value already initialized above
            }
            return new RouteDecision(key, BypassReason.QUIC_CLIENT_INIT_FAILED, errorCode, errorMessage);
        }

        HostHealth health = hostHealth.get(key);
        if (health != null && health.brokenUntil.get() > 0) {
            if (health.brokenUntil.get() > System.currentTimeMillis()) {
                // Passes the health's blockedUntil, brokenUntil, failCount, codes and probeResults
                // into the fields RouteDecision stores as elapsedMs, timeoutMs, statusCode, ports
                // and probes.
                return new RouteDecision(key, BypassReason.ALT_SVC_BROKEN, health.blockedUntil.get(), health.brokenUntil.get(), health.failCount.get(), health.codes, health.probeResults);
            } else if (TtnetConfig.getInstance().adaptiveBackoff.get()) {
                // Under adaptive backoff a lapsed window is not cleared here. A probe is started
                // and the request still bypasses QUIC until recordProbe acts. Without adaptive
                // backoff the entry is dropped and routing continues below.
                probeHost(httpClient, key, health);
                return new RouteDecision(key, BypassReason.ALT_SVC_BROKEN, health.blockedUntil.get(), health.brokenUntil.get(), health.failCount.get(), health.codes, health.probeResults);
            } else hostHealth.remove(key);
        }

        // Alt-Svc info is only looked up for hosts in the configured list
        String altSvc = null;
        TtnetConfig config = TtnetConfig.getInstance();
        if (config.altSvcHostsEnabled.get() && info.key != null) {
            for (HostKey allowed : config.altSvcHosts) {
                // Scheme, host and port must all match a configured HostKey. The first match
                // supplies the host's version string as the Alt-Svc value.
                if (allowed.scheme.equals(info.key.scheme) && allowed.host.equals(info.key.host) && allowed.port == info.key.port) {
                    altSvc = config.getVersion(info.key.host);
                    break;
                }
            }
        }
        // A null or empty value bypasses QUIC and is still stored as the decision's proxyHost.
        if (TextUtils.isEmpty(altSvc))
            return new RouteDecision(key, altSvc, BypassReason.NO_ALT_SVC_INFO, TtnetConfig.getInstance().getWorkingMode(info.key.host));
        else {
            ConnectMode mode = TtnetConfig.getInstance().getWorkingMode(info.key.host);
            // The cold-start mode applies only with adaptive backoff on, the manager not yet
            // initialized, and a cold-start mode other than DEFAULT.
            if (TtnetConfig.getInstance().adaptiveBackoff.get() && !initialized.get() && TtnetConfig.getInstance().getColdStartWorkingMode(info.key.host) != ConnectMode.DEFAULT) {
                mode = TtnetConfig.getInstance().getColdStartWorkingMode(info.key.host);
            }
            return new RouteDecision(key, altSvc, BypassReason.NOT_BYPASS, mode);
        }
    }

    /**
     * Creates the host's entry on its first error. The manager lock keeps two concurrent callers
     * of this method from each installing a separate HostHealth.
     */
    public final synchronized void recordErrorForKey(HostKey key, int code) {
        HostHealth health = hostHealth.get(key);
        if (health == null) {
            health = new HostHealth();
            hostHealth.put(key, health);
        }
        health.recordCode(code);
    }

    public final synchronized void recordError(HttpClientRequest info, int code) {
        // Requests without a key are ignored.
        if (info == null || info.key == null) return;
        HostKey key = new HostKey(info.key.scheme, info.key.host, info.key.port);
        recordErrorForKey(key, code);
    }
}
