package app.feed;

import android.app.Application;
import android.content.Context;

/**
 * Application context holder.
 */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    /**
     * Volatile so a context written on one thread is seen by others.
     */
    public static volatile Context context;

    /** The application and its channel, read when this class is first used (after startup). */
    public static volatile Application application = AppEnvironmentHolder.application;
    public static volatile Context appContext = application;
    public static volatile String channel = AppEnvironmentHolder.channel;

    /** The context set here, else the application. */
    public static Context getContext() {
        return context != null ? context : application;
    }

    public static Context get() {
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Application getApplication() {
        return application;
    }
}
