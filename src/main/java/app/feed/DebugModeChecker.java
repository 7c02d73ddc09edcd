package app.feed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether the app runs in debug mode; activities then drop saved fragments before they would be
 * restored. Debug mode is a debuggable build.
 */
public final class DebugModeChecker {
    private DebugModeChecker() {
    }

    public static boolean isDebugMode() {
        Context context = PlayerKitAppContext.application;
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return isDebugMode();
    }

    public static boolean isEnabled() {
        return isDebugMode();
    }
}
