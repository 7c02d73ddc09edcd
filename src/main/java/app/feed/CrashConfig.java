package app.feed;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;

/**
 * The crash reporter's process-wide settings: the application context, this process and its
 * start times, and the directories its records are kept in. Filled once by init.
 */
public final class CrashConfig {
    private static final CrashConfig INSTANCE = new CrashConfig();

    /** Set while a Java crash is being handled. */
    public static volatile boolean crashing;
    /** Whether an ANR record gets a "hasCrash" marker file. */
    public static volatile boolean writeCrashMarker;
    public static volatile long launchTime;
    /** The business tag put into crash bodies, or null. */
    public static volatile String business;
    public static volatile String appVersionJson;
    public static volatile long appVersionCode;
    public static volatile String appVersionName;

    public Context context;
    public String processName;
    /** Wall-clock and uptime milliseconds when the reporter started in this process. */
    public long startTime;
    public long startUpTime;
    /** The start time that names this process's record directories (see CrashMonitor). */
    public long processStartTime;
    public File rootDir;
    public File cacheDir;
    public File crashDir;
    /** The process name pending reports are handled in, or null for any process. */
    public String target;

    private CrashConfig() {
    }

    public static CrashConfig getInstance() {
        return INSTANCE;
    }

    public static CrashConfig get() {
        return INSTANCE;
    }

    /** Later calls keep the first context. */
    public static synchronized void init(Context context) {
        CrashConfig config = INSTANCE;
        if (config.context != null || context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config.startTime = System.currentTimeMillis();
        config.startUpTime = SystemClock.uptimeMillis();
        config.processStartTime = config.startTime;
        config.processName = FeatureGate.getProcessName(app);
        config.rootDir = new File(app.getFilesDir(), "npth");
        config.cacheDir = new File(config.rootDir, "cache");
        config.crashDir = new File(config.rootDir, "crash");
        config.context = app;
    }

    /** The reporter's root directory as a path, or null before init. */
    public static String getDirPath() {
        File dir = INSTANCE.rootDir;
        return dir != null ? dir.getAbsolutePath() : null;
    }
}
