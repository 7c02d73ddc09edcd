/*
 * Answers whether Bluetooth scanning or connecting may start; each needs Bluetooth support,
 * location services turned on, and the runtime permissions that the SDK level asks for.
 */
package app.feed;

import android.content.Context;
import android.os.Build;

public final class NearbyPermissions {
    public static boolean isBluetoothSupported() {
        if (!BluetoothSupport.isSupported()) return false;
        return true;
    }

    public static boolean canScan(Context context) {
        if (!isBluetoothSupported()) return false;
        if (!LocationSupport.isEnabled()) return false;
        return hasScanPermission(context);
    }

    public static boolean checkPermission(String permission, Context context) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompatUtils.checkSelfPermission(context, permission) == 0;
    }

    public static boolean hasScanPermission(Context context) {
        // From API 31, scanning needs BLUETOOTH_SCAN, and fine location is required above API 23,
        // so on API 31 and later both must be granted.
        if (Build.VERSION.SDK_INT >= 31 && !checkPermission("android.permission.BLUETOOTH_SCAN", context)) {
            return false;
        }
        return Build.VERSION.SDK_INT <= 23 || checkPermission("android.permission.ACCESS_FINE_LOCATION", context);
    }

    public static boolean canConnect(Context context) {
        if (!isBluetoothSupported()) return false;
        if (!LocationSupport.isEnabled()) return false;

        // Follows the same rules as hasScanPermission, with BLUETOOTH_CONNECT in place of
        // BLUETOOTH_SCAN.
        if (Build.VERSION.SDK_INT >= 31 && !checkPermission("android.permission.BLUETOOTH_CONNECT", context)) {
            return false;
        }
        return Build.VERSION.SDK_INT <= 23 || checkPermission("android.permission.ACCESS_FINE_LOCATION", context);
    }
}
