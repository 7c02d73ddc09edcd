package app.feed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether the app runs with split APKs installed (dynamic feature modules). FeedPreloadCallable
 * refreshes it before each feed preload and sends position 4 instead of 0 when it is so.
 */
public final class SplitInstallHelper {
    public static volatile boolean installed;

    private SplitInstallHelper() {
    }

    /** Reads the installed split names of the app from its application info. */
    public static void refresh(Context context) {
        if (context == null) {
            return;
        }
        ApplicationInfo info = context.getApplicationInfo();
        String[] splits = info != null ? info.splitNames : null;
        installed = splits != null && splits.length > 0;
    }
}
