/*
 * Checks the running API level: 24 and above counts as N, 26 and above as O.
 */
package app.feed;

import android.os.Build;

public final class SdkVersion {
    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
