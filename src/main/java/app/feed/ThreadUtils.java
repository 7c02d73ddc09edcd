/*
 * Tells whether the caller is on the main thread by comparing Loopers, so threads without a Looper
 * get false.
 */
package app.feed;

import android.os.Looper;

public final class ThreadUtils {
    public static boolean isOnMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
