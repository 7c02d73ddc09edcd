package app.feed;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Pending intent flags for the running Android version.
 */
public final class PendingIntentFlags {
    private PendingIntentFlags() {
    }

    /** Adds FLAG_IMMUTABLE from Android 6 on, unless the flags ask for a mutable intent. */
    public static int withImmutable(int flags) {
        if (Build.VERSION.SDK_INT >= 23 && (flags & PendingIntent.FLAG_MUTABLE) == 0) {
            return flags | PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }
}
