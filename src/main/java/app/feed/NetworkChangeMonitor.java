/*
 * Watches network changes for a feature bound to a view. start registers one observer with the
 * network observer service, while stop unregisters it and cancels any retry posted on the anchor
 * view. isNetworkConnected reports whether the active network is connected, and both the
 * observer's listener and the retry runnable are given this instance.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl;

public final class NetworkChangeMonitor {
    public final TrafficCallback callback;
    public final View anchorView;
    public boolean checking;
    public boolean paused;
    public int retryCount;
    public boolean registered;
    public Runnable retryTask;
    public ConfigSnapshot observer;

    public NetworkChangeMonitor(View view, TrafficCallback callback) {
        this.anchorView = view;
        this.callback = callback;
        // The retry runnable is built once and reused, so removeCallbacks in stop can find and
        // cancel it.
        this.retryTask = new ARunnableS2S0100000_1(this, 279);
    }

    /**
     * Resets the counter and flags to their starting values. The observer is kept, so a later
     * start re-registers the same instance without rebuilding it.
     */
    public final void stop() {
        this.retryCount = 0;
        this.checking = false;
        this.paused = false;
        this.anchorView.removeCallbacks(this.retryTask);
        // registered stays unchanged when no observer was ever built.
        if (this.observer != null) {
            NetworkObserverServiceImpl.getInstance().removeObserver(this.observer);
            this.registered = false;
        }
    }

    /**
     * Builds the observer only on the first call and registers it only when not yet registered, so
     * repeated calls add it once.
     */
    public final void start() {
        if (this.observer == null) {
            ConfigBuilder builder = new ConfigBuilder();
            builder.context = AppEnvironmentHolder.application;
            builder.listener = new TargetLifecycleAdapter(this);
            builder.enabled = true;
            this.observer = new ConfigSnapshot(builder);
        }

        if (!this.registered && this.observer != null) {
            NetworkObserverServiceImpl.getInstance().addObserver(this.observer);
            this.registered = true;
        }
    }

    /**
     * Sets paused before calling the callback and checking after it, so the callback sees paused
     * as true and checking still at its previous value.
     */
    public final void dispatch() {
        this.paused = true;
        this.callback.onComplete();
        this.checking = true;
    }

    /**
     * Returns false on any exception, including a missing connectivity service.
     */
    public static final boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo;
        try {
            Object systemService = AppEnvironmentHolder.application.getSystemService("connectivity");
            if (systemService == null) {
                throw new NullPointerException("");
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
            try {
                System.nanoTime();
                // With the gate off, the active network is queried directly. Outside the main
                // process it is also queried directly, unless the config's fallback flag is set.
                if (!ConnectionGate.getConfig().enabled) {
                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                } else if (ProcessUtil.isMainProcess() || ConnectionGate.getConfig().fallback) {
                    // When caching is disabled the cache is cleared, so a stale value cannot be
                    // reused once caching is switched back on.
                    if (!NetworkCacheGate.isEnabled()) {
                        CachedNetworkInfo.networkInfo = null;
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } else if (CachedNetworkInfo.networkInfo == null || !CachedNetworkInfo.networkInfo.isConnected() || !CachedNetworkInfo.networkInfo.isAvailable()) {
                        CachedNetworkInfo.networkInfo = connectivityManager.getActiveNetworkInfo();
                        activeNetworkInfo = CachedNetworkInfo.networkInfo;
                    } else {
                        // When debug logging is on, the live and cached values are logged side by
                        // side.
                        if (DebugConfig.enabled) {
                            NetworkLogger.log("cm_net_info", connectivityManager.getActiveNetworkInfo().toString(), CachedNetworkInfo.networkInfo.toString());
                        }
                        activeNetworkInfo = CachedNetworkInfo.networkInfo;
                    }
                } else {
                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                }
            } catch (Exception e) {
                // An error in the gate or cache logic is logged and answered with a direct query;
                // if that query also fails, the outer catch returns false.
                LogcatLogger.logThrowable((Throwable) e);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            }
            // No active network counts as not connected.
            return activeNetworkInfo == null ? false : activeNetworkInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
