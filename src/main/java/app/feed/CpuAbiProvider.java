package app.feed;

import android.content.Context;

/** The ABI the app's native libraries are installed for, e.g. "arm64-v8a". */
public final class CpuAbiProvider {
    private CpuAbiProvider() {
    }

    public static String getAbi(Context context) {
        return AbiHelper.getHostAbi(context);
    }

    public static String abi(Context context) {
        return AbiHelper.getHostAbi(context);
    }

    /**
     * Not an ABI: the device's region as an upper-case country code (the SIM's, else the system
     * locale's), which DeviceRegionValue matches against its country set.
     */
    public static String get(Context context) {
        return RegionHelper.getRegion();
    }
}
