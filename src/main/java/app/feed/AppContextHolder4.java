package app.feed;

import android.content.Context;

/**
 * Reading the account that another app of the same maker shares: the context the read starts
 * from, and the callback told its result.
 */
public final class AppContextHolder4 {
    /** Set once the application exists; the read activity is started from it. */
    public static volatile Context context = AppContextHolder2.application;
    /** Told the result of the current read; null when nobody waits for one. */
    public static volatile LoginStatusCallback callback;

    public static void report(ResultEvent event) {
        LoginStatusCallback current = callback;
        if (current != null) {
            current.onLoginStatusChanged(event);
        }
    }
}
