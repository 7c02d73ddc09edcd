/*
 * Looks up the active network and registers a connectivity receiver once, on the application
 * context, on first use. getNetworkInfo chooses between a direct ConnectivityManager query and a
 * cached NetworkInfo based on ConnectionGate, the process and NetworkCacheGate; isNetworkConnected
 * reduces the result to a boolean. unregister removes the receiver and clears the flag, so a later
 * lookup registers it again.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

public final class ReceiverBackedNetworkUtils {
    public static boolean registered;

    public static final BroadcastReceiver receiver = new ConnectivityReceiver4();

    /**
     * Same fallback as ChargingStateMonitor.registerSafely: rethrow unless
     * ReceiverRegisterCrashOptimizer.fixedOpen(), otherwise register through that class.
     */
    public static Intent registerSafely(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        try {
            return context.registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e;
            }
            return ReceiverRegisterCrashOptimizer.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // Checked again inside the lock, so concurrent first calls register only once.
            if (!registered) {
                synchronized (receiver) {
                    if (!registered) {
                        registered = true;
                        // The application context is used so the registration is not tied to the
                        // caller's lifecycle.
                        registerSafely(context.getApplicationContext(), receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                    }
                }
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            try {
                System.nanoTime();
                // With the gate off, the manager is still queried but null is returned, so callers
                // see no network.
                if (!ConnectionGate.getConfig().enabled) {
                    connectivityManager.getActiveNetworkInfo();
                    return null;
                }
                // Only the main process, or any process when fallback is set, may use the cache;
                // other processes always query directly.
                if (ProcessUtil.isMainProcess() || ConnectionGate.getConfig().fallback) {
                    if (NetworkCacheGate.isEnabled()) {
                        // A missing, disconnected or unavailable cached info is replaced by a
                        // fresh query. A connected and available one is returned without asking
                        // the manager again.
                        if (CachedNetworkInfo.info == null || !CachedNetworkInfo.info.isConnected() || !CachedNetworkInfo.info.isAvailable()) {
                            CachedNetworkInfo.info = connectivityManager.getActiveNetworkInfo();
                            return CachedNetworkInfo.info;
                        }
                        if (DebugConfig.enabled) {
                            NetworkLogger.log("cm_net_info", connectivityManager.getActiveNetworkInfo().toString(), CachedNetworkInfo.info.toString());
                        }
                        return CachedNetworkInfo.info;
                    }
                    // With the cache off, any cached value is dropped so a later enable starts
                    // from a fresh query.
                    CachedNetworkInfo.info = null;
                    return connectivityManager.getActiveNetworkInfo();
                }
                return connectivityManager.getActiveNetworkInfo();
            } catch (Exception e2) {
                LogcatLogger.logThrowable(e2);
                return connectivityManager.getActiveNetworkInfo();
            }
        } catch (Throwable th) {
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Does nothing when not registered or when context is null. Otherwise it clears the flag and
     * unregisters under the same lock used for registration.
     */
    public static void unregister(Context context) {
        try {
            synchronized (receiver) {
                if (!registered || context == null) {
                    return;
                }
                registered = false;
                context.getApplicationContext().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
