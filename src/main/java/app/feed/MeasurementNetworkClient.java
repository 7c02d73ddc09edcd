/*
 * Network helper for the measurement component. readFully drains an HTTP response body into a byte
 * array. isNetworkAvailable reports whether the active network is connected, and gets that network
 * through getActiveNetwork, which may reuse a static cached NetworkInfo depending on hook
 * switches.
 */
package app.feed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class MeasurementNetworkClient extends MeasurementBase {
    public MeasurementNetworkClient(MeasurementManager context) {
        super(context);
    }

    /**
     * Reads in 1 KB chunks until read returns 0 or less, and closes the stream even when reading
     * fails. Exceptions from getInputStream propagate to the caller.
     */
    public static byte[] readFully(HttpURLConnection conn) throws IOException {
        InputStream in = null;
        byte[] data;

        try {
           ByteArrayOutputStream result = new ByteArrayOutputStream();
           in = conn.getInputStream();
           int count;
           byte[] buffer = new byte[1024];
           while ((count = in.read(buffer)) > 0) {
               result.write(buffer, 0, count);
           }
           data = result.toByteArray();
       } finally {
            if (in != null) {
                in.close();
            }
        }
        return data;
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    public final boolean isNetworkAvailable() {
        checkInitialized();
        // A SecurityException from the query, such as one thrown when the network-state permission
        // is missing, is treated as no network.
        ConnectivityManager connectivityManager = (ConnectivityManager)getContext().getSystemService("connectivity");

        try {
            NetworkInfo networkInfo = getActiveNetwork(connectivityManager);
            if(networkInfo == null) {
                return false;
            }
            return networkInfo.isConnected();
        } catch (SecurityException e) {
            return false;
        }
    }


    // May serve a cached NetworkInfo instead of querying the system every time.
    public static NetworkInfo getActiveNetwork(ConnectivityManager connMan) {
        try {
            System.nanoTime();
            // When the hook is disabled, or enabled but with neither the switch nor the forced
            // config on, the system is queried directly.
            if(NetworkInfoHook.isEnabled()) {
                if(!NetworkHookSwitch.isOn() && !NetworkHookConfig.isForced()) {
                    return connMan.getActiveNetworkInfo();
                } else {
                    // Turning the cache off also clears any stored entry, so turning it on again
                    // starts from a fresh query.
                    if (!NetworkInfoHook.isCacheEnabled()) {
                        NetworkInfoCache.cachedInfo = null;
                        return connMan.getActiveNetworkInfo();
                    }

                    // The cached value is reused only while it still reports connected and
                    // available; otherwise a fresh query replaces it, even with null.
                    if (NetworkInfoCache.cachedInfo != null && NetworkInfoCache.cachedInfo.isConnected() && NetworkInfoCache.cachedInfo.isAvailable()) {
                        if(NetworkInfoHook.isCompareEnabled()) {
                            // In comparison mode the system is still queried and both descriptions
                            // are reported, but the cached value is what gets returned.
                            NetworkInfoHook.report("cm_net_info", connMan.getActiveNetworkInfo().toString(), NetworkInfoCache.cachedInfo.toString());
                        }
                        return NetworkInfoCache.cachedInfo;
                    }

                    NetworkInfoCache.cachedInfo = connMan.getActiveNetworkInfo();
                    return NetworkInfoCache.cachedInfo;
                }
            } else {
                return connMan.getActiveNetworkInfo();
            }
        } catch (Exception e) {
            // Any exception from the hook logic is logged, and the method falls back to a direct
            // system query.
            LogcatLogger.logThrowable((Throwable) e);
            return connMan.getActiveNetworkInfo();
        }
    }
}
