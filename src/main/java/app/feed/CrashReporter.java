/*
 * Null-checks both arguments, swallows any exception the checks throw, and always returns false.
 */
package app.feed;

import android.content.Context;

public final class CrashReporter {
    public static boolean reportQuietly(Context context, Throwable th) {
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(th);
        } catch (Exception e) {
        }
        return false;
    }
}
