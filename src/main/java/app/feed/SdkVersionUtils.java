package app.feed;

import android.os.Build;

/**
 * Platform level checks that pick the query style and projection.
 */
public final class SdkVersionUtils {

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroidROrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * 33 is the API level of Android 13, Tiramisu.
     */
    public static boolean isAndroidTiramisuOrLater() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /** Whether the app may read and write shared media now: the creative tools' storage permission. */
    public static boolean hasStorageAccess() {
        return CreativePermissionManager.INSTANCE.hasStoragePermission(AppEnvironmentHolder.application);
    }

}
