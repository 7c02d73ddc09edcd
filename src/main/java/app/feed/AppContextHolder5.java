package app.feed;

import android.content.Context;

/** Push module state: whether its receivers are registered, and the application context. */
public final class AppContextHolder5 {
    public static volatile boolean registered;

    private AppContextHolder5() {
    }

    public static Context getContext() {
        return AppContextHolder2.application;
    }
}
