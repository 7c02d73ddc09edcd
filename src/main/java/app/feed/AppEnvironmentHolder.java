package app.feed;

import android.app.Application;
import android.text.TextUtils;

/**
 * Process-wide application state. Every field is volatile, so a write on one thread is seen by the
 * others.
 */
public final class AppEnvironmentHolder {
    public static volatile boolean initialized;
    public static volatile Application application;
    public static volatile String processName;
    public static volatile Integer appId;
    public static volatile String appName;
    public static volatile VersionInfo versionInfo;
    public static volatile String appVersion;
    public static volatile BusinessVersionInfo businessVersionInfo;
    public static volatile String packageName;
    public static volatile String deviceId;
    public static volatile String installId;
    public static volatile boolean debuggable;
    public static volatile String host;
    /**
     * Other names callers use for the same facts. Only the fields above are set at startup
     * (ShellApplication); these keep their defaults unless their own callers set them.
     */
    public static volatile android.content.Context appContext;
    public static volatile Application app;
    public static volatile android.content.Context context;
    public static volatile int aid;
    public static volatile boolean isDebug;
    public static volatile boolean debug;
    public static volatile boolean isDebuggable;
    public static volatile boolean isMainProcess;
    public static volatile int sdkVersion;
    public static volatile int versionCode;
    public static volatile int updateVersionCode;
    public static volatile String regionCode;

    static {
        LazyFactory.lazy(new ProcessNameProvider());
    }

    public static volatile AppStrings extraInfo = new AppStrings();
    /** The same strings as extraInfo. */
    public static volatile AppStrings appStrings = extraInfo;
    public static volatile int versionTier = 2;
    public static volatile int status = -1;
    public static volatile String sessionId = "";
    public static volatile String region = "";
    public static volatile String appKey = "";
    public static volatile String appSecret = "";
    /**
     * Defaults to "unknown" so that isGooglePlay can lower-case it without a null check. Setting
     * it to null would make that call throw.
     */
    public static volatile String channel = "unknown";

    /**
     * The API host the app talks to, with its scheme and port (for example http://127.0.0.1:8080):
     * the system property api.host, else the app's own API host.
     */
    public static String apiHostSetting() {
        return System.getProperty("api.host", "https://api.service.example");
    }

    public static Application getApplication() {
        return application;
    }

    public static final boolean isGooglePlay() {
        // The comparison ignores case, so "GooglePlay" and "GOOGLEPLAY" both match.
        return TextUtils.equals(channel.toLowerCase(), "googleplay");
    }
}
