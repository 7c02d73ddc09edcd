package app.feed;

import android.content.Context;

public final class CrashReporter {
    public static boolean reportQuietly(Context context, Throwable th) {
        try {
            Preconditions3.checkNotNull(context);
            Preconditions3.checkNotNull(th);
        } catch (Exception e) {
        }
        return false;
    }
}
