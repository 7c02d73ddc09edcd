/*
 * Classifies the device's current connection as an index into NETWORK_TYPE_NAMES and reports
 * whether a usable network exists. getNetworkType and isNetworkConnected both take the context
 * from CrashConfig, get the ConnectivityManager and go through getActiveNetworkInfo, which may
 * return a statically cached NetworkInfo depending on several gates. For mobile connections the
 * subtype comes from SdkNetworkMonitor on API 29 and above, and from TelephonyManager below that.
 * Failures are absorbed: getNetworkType falls back to 0 and isNetworkConnected to false.
 */
package app.feed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class CrashNetworkUtils {

    /**
     * getNetworkType returns positions in this array, so reordering or inserting names silently
     * changes what every returned int means.
     */
    public static final String[] NETWORK_TYPE_NAMES = new String[]{"unknown", "wifi", "mobile", "2g", "3g", "4g", "5g"};

    // Returns an index into NETWORK_TYPE_NAMES.
    public static int getNetworkType() {
        // Any exception or error anywhere in the lookup, including a null TelephonyManager, ends
        // in the catch below and gives 0 ("unknown").
        try {
            Context context = CrashConfig.getInstance().context;
            if (context == null) {
                return 0;
            }
            ConnectivityManager connectivityManager = getConnectivityManager(context);
            if (connectivityManager == null) {
                return 0;
            }
            NetworkInfo activeNetworkInfo = getActiveNetworkInfo(connectivityManager);
            // No active network, or one that is not available, counts as "unknown" (0), not as
            // "mobile".
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                return 0;
            }
            int type = activeNetworkInfo.getType();
            if (ConnectivityManager.TYPE_WIFI == type) {
                return 1;
            }
            // Every type that is neither Wi-Fi nor mobile, Ethernet for example, is reported as 2
            // ("mobile").
            if (type != ConnectivityManager.TYPE_MOBILE) {
                return 2;
            }
            // Only the branch below API 29 uses this manager; on newer releases the subtype comes
            // from SdkNetworkMonitor.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int networkType;
            if (Build.VERSION.SDK_INT >= 29) {
                // getAndSet(true) lets only the first caller start the monitor; every later call
                // just reads its current value.
                if (!SdkNetworkMonitor.started.getAndSet(true)) {
                    SdkNetworkMonitor.getInstance().start();
                }
                networkType = SdkNetworkMonitor.getInstance().getNetworkType();
                // An unavailable monitor that reports -1 ends here with "mobile", the same result
                // the default case would give.
                if (!SdkNetworkMonitor.available && networkType == -1) {
                    return 2;
                }
            } else {
                networkType = telephonyManager.getNetworkType();
            }
            // Subtype to name index: 1, 2, 4, 7 and 11 give "2g", the listed group gives "3g", 13
            // gives "4g" and 20 gives "5g"; any other value, including -1, gives "mobile".
            switch (networkType) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    return 3;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    return 4;
                case 13:
                    return 5;
                case 20:
                    return 6;
                default:
                    return 2;
            }
        } catch (Throwable unused) {
            return 0;
        }
    }

    /**
     * Callers treat a null manager as "no network" rather than as an error.
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Returns the active network, possibly from a static cache. The cache is used only when
     * ConnectivityGate is enabled, NetworkCacheGate's switch is on, and this is the main process or
     * ConnectionGate is enabled. A cached entry is replaced once it is no longer connected or
     * available.
     */
    public static NetworkInfo getActiveNetworkInfo(ConnectivityManager connectivityManager) {
        try {
            System.nanoTime();
            // With the gate off, the cache is neither read nor written.
            if (!ConnectivityGate.isEnabled()) {
                NetworkInfo na = connectivityManager.getActiveNetworkInfo();
                return na;
            }
            // Outside the main process the cache is used only when ConnectionGate.shouldBlock() is
            // true.
            if (!ProcessUtil.isMainProcess() && !ConnectionGate.shouldBlock()) {
                NetworkInfo nb = connectivityManager.getActiveNetworkInfo();
                return nb;
            }
            if (!NetworkCacheGate.isEnabled()) {
                // Clearing the cache means that once the switch is turned back on, the first call
                // queries the manager again instead of returning an old entry.
                CachedNetworkInfo.networkInfo = null;
                NetworkInfo nc = connectivityManager.getActiveNetworkInfo();
                return nc;
            }
            if (CachedNetworkInfo.networkInfo == null || !CachedNetworkInfo.networkInfo.isConnected() || !CachedNetworkInfo.networkInfo.isAvailable()) {
                // A refreshed value may be null; the null check above then forces another query on
                // the next call.
                CachedNetworkInfo.networkInfo = connectivityManager.getActiveNetworkInfo();
                return CachedNetworkInfo.networkInfo;
            }
            if (ConnectivityGate.isReportEnabled()) {
                // Sends the live and the cached network descriptions side by side, so mismatches
                // between them can be seen.
                ConnectivityGate.report("cm_net_info", connectivityManager.getActiveNetworkInfo().toString(), CachedNetworkInfo.networkInfo.toString());
            }
            return CachedNetworkInfo.networkInfo;
        } catch (Exception e) {
            LogcatLogger.logThrowable(e);
            // This fallback query is not guarded, so an exception here reaches the caller.
            return connectivityManager.getActiveNetworkInfo();
        }
    }

    public static boolean isConnected(Context context) {
        // Delegates to NetworkTypeResolver and does not go through the cache in
        // getActiveNetworkInfo.
        return NetworkTypeResolver.isConnected(context);
    }

    public static boolean isNetworkConnected() {
        Context context = CrashConfig.getInstance().context;
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager connectivityManager = getConnectivityManager(context);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = getActiveNetworkInfo(connectivityManager);
                // Only availability is checked, not isConnected(); a missing context, missing
                // manager or any exception gives false.
                return (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) ? false : true;
            }
        } catch (Exception e) {
            NpthLogger.logError("NPTH_CATCH_NEW", e);
        }
        return false;
    }
}
