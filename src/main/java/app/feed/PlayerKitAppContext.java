package app.feed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The player kit's view of the application: the app's identity, read from AppEnvironmentHolder when
 * this class is first used (after the application has started), the main-thread handler, the
 * background executor, and the configs that SimKitService hands over at init.
 */
public final class PlayerKitAppContext {
    public static volatile Application application = AppEnvironmentHolder.application;
    public static volatile Application instance = application;
    public static volatile Context context = application;
    public static volatile Context applicationContext = application;
    public static volatile int status = AppEnvironmentHolder.status;
    public static volatile String appName = AppEnvironmentHolder.appName;
    public static volatile String channel = AppEnvironmentHolder.channel;
    public static volatile String installId = AppEnvironmentHolder.installId;
    public static volatile String gitSha = "";
    public static volatile AppVersion versionInfo = new AppVersion();
    public static volatile BusinessVersionInfo businessVersionInfo = AppEnvironmentHolder.businessVersionInfo;
    public static volatile Hosts extraInfo = new Hosts();
    public static volatile Handler mainHandler;
    /** Made up front: SimKitService.init submits to the field without initExecutor(). */
    public static volatile ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final ExecutorService threadPool = Executors.newCachedThreadPool();
    public static volatile IAppConfig appConfig;
    public static volatile IMonitor monitor;
    public static volatile IEvent event;
    public static volatile Object runtimeConfig;
    public static volatile Object debugConfig;

    /** The app's version as the player reports it. */
    public static final class AppVersion {
        public long versionCode;
        public String versionName = "";
        public String appVersion = "";

        AppVersion() {
            VersionInfo info = AppEnvironmentHolder.versionInfo;
            if (info != null) {
                versionCode = info.versionCode;
                versionName = info.versionName;
            }
            appVersion = AppEnvironmentHolder.appVersion != null ? AppEnvironmentHolder.appVersion : versionName;
        }
    }

    /** The API host and the web domain. */
    public static final class Hosts {
        public String host = AppEnvironmentHolder.host != null ? AppEnvironmentHolder.host : AppEnvironmentHolder.extraInfo.primary;
        public String domain = host;
    }

    private PlayerKitAppContext() {
    }

    public static synchronized void initExecutor() {
        ensureHandler();
    }

    public static ExecutorService executor() {
        initExecutor();
        return executor;
    }

    public static synchronized void ensureHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void ensureContext() {
        if (context == null) {
            context = AppEnvironmentHolder.application;
        }
    }

    public static IAppConfig getAppConfig() {
        return appConfig;
    }

    public static IEvent eventReporter() {
        return event;
    }

    /** Debug-build hooks: a release build reports nothing here. */
    public static void checkDebug() {
    }

    /** Reports a caught failure: the same debug-build hook as checkDebug. */
    public static void reportError() {
        checkDebug();
    }

    /** True when the running app was built debuggable. */
    public static boolean isDebug() {
        Context ctx = context;
        return ctx != null && (ctx.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void checkThread() {
    }

    public static void report() {
    }

    /** Logs that an error path was taken, with the calling stack to tell which. */
    public static void logError() {
        Log.e("AppContext", "error path taken", new Throwable());
    }

    /** Logs that an event path was taken. */
    public static void logEvent() {
        Log.i("AppContext", "event path taken");
    }
}
