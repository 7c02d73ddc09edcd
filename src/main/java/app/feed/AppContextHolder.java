package app.feed;

import android.content.Context;

/**
 * Application context holder.
 */
public final class AppContextHolder {

    /**
     * Volatile so a context written on one thread is seen by others.
     */
    public static volatile Context context;
}
