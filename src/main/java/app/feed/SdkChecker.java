package app.feed;

import android.os.Build;

/** Checks the device's Android API level. */
public final class SdkChecker {
    private SdkChecker() {
    }

    public static boolean isAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
