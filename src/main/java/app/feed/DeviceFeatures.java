/*
 * Answers device-type questions from PackageManager system features. Each answer is cached in a
 * static Boolean, so later calls skip the package manager.
 */
package app.feed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceFeatures {
    public static Boolean cachedCnFlag = null;
    public static Boolean cachedSystemFlag = null;
    public static Boolean cnFlag = null;
    public static Boolean watchFlag = null;

    public static boolean isCnDevice(Context context) {
        // Only watches qualify. Below API 24 every watch counts, and from 24 the cn.google feature
        // is also needed, but only below 26, so from API 26 the result is always false.
        if (!isWatchDevice(context)) {
            return false;
        }
        if (!SdkVersion.isAtLeastN()) {
            return true;
        }
        if (cnFlag == null) {
            cnFlag = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
        }
        if (cnFlag.booleanValue() && !SdkVersion.isAtLeastO()) {
            return true;
        }
        return false;
    }

    public static boolean isWatchDevice(Context context) {
        // The first answer is kept for the whole process, whichever Context later calls pass.
        PackageManager packageManager = context.getPackageManager();
        if (watchFlag == null) {
            watchFlag = Boolean.valueOf(packageManager.hasSystemFeature("android.hardware.type.watch"));
        }
        return watchFlag.booleanValue();
    }
}
