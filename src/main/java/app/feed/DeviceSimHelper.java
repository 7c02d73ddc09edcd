/*
 * Holds a lazily created Keva store and two SIM cache counters, and reads the SIM operator code
 * from the telephony service. Both getInfo and getSimState return that operator code, which falls
 * back to an empty string.
 */
package app.feed;

import android.telephony.TelephonyManager;

import com.bytedance.keva.Keva;

public final class DeviceSimHelper {
    public static int simCacheCount;
    public static int simCacheVersion = -1;
    /**
     * Resolved on the first getValue call; getKeva casts the resolved value to Keva.
     */
    public static final LazyFactoryValue kevaLazy = LazyFactory.create(ArrayAccessor.get$arr$(83));

    public static Keva getKeva() {
        return (Keva) kevaLazy.getValue();
    }

    /** The SIM information sent with feed requests: the SIM operator code. */
    public static String getInfo() {
        return getSimOperator();
    }

    public static String getSimState() {
        return getSimOperator();
    }

    public static String getSimOperator() {
        try {
            Object systemService = AppEnvironmentHolder.application.getSystemService("phone");
            // A missing service, or one of the wrong type, becomes null, so every later step is
            // skipped and the method returns the empty string.
            TelephonyManager telephonyManager = (TelephonyManager) (!(systemService instanceof TelephonyManager) ? null : systemService);
            if (telephonyManager != null) {
                telephonyManager.getNetworkOperator();
            }
            if (telephonyManager != null) {
                telephonyManager.getSimOperator();
            }
            if (telephonyManager != null) {
                String simOperator = telephonyManager.getSimOperator();
                if (simOperator != null) {
                    return simOperator;
                }
            }
        } catch (Exception unused) {
        }
        // Reached when the service is absent, when the operator is null, or when any call threw an
        // Exception.
        return "";
    }
}
