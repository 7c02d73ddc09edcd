package app.feed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The application as components see it. Statically: the Application (set by the time anything
 * reads it, since the shell application stores it first), the main-thread handler and the app's
 * version. As an object: a host that gives a component its context and clock.
 */
public interface AppContext {
    Application application = AppEnvironmentHolder.application;
    Handler mainHandler = new Handler(Looper.getMainLooper());

    Context getContext();

    Clock getClock();

    static Application getApplication() {
        return application;
    }

    static VersionInfo getVersionInfo() {
        VersionInfo info = AppEnvironmentHolder.versionInfo;
        return info != null ? info : new VersionInfo();
    }

    /** Makes sure the shared PlayerKitAppContext state is ready: its handler and executor exist. */
    static void init() {
        PlayerKitAppContext.initExecutor();
    }
}
