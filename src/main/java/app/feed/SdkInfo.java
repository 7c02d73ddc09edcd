/*
 * Caches the device SDK level and the app's target SDK level once. init reads them only when a
 * context is given and RuntimeFlags report neither blocked nor restricted; otherwise it clears
 * initialized, so a later valid call reads them again.
 */
package app.feed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

public final class SdkInfo {
    public static int deviceSdkVersion;
    public static int targetSdkVersion;
    public static volatile boolean initialized = false;

    public static synchronized void init(Context context) {
        if (context != null && !RuntimeFlags.isBlocked() && !RuntimeFlags.isRestricted()) {
            if (!initialized) {
                ApplicationInfo info = context.getApplicationInfo();
                deviceSdkVersion = Build.VERSION.SDK_INT;
                targetSdkVersion = info.targetSdkVersion;
                initialized = true;
            }
        } else {
            initialized = false;
        }
    }
}
