package app.feed;

import android.content.Context;

import java.util.ArrayList;

// Holds lists of the current SessionInfo objects, and has a factory method to create them
public class SessionManager {
    public static AppSessionInfo appSessionInfo;
    public static CrashSessionLogger logger;
    public static final ArrayList<CachedSessionInfo> scopedSessions = new ArrayList<>();
    public static final ArrayList<SessionInfo> sessions = new ArrayList<>();
    public static NativeExceptionReporter exceptionReporter;

    /**
     * The reporter of the current app session: it carries the session's id (sid) and files the
     * session's native exception events. A new app session gets a reporter of its own.
     */
    public static synchronized NativeExceptionReporter getInstance() {
        AppSessionInfo session = appSessionInfo;
        if (exceptionReporter == null || exceptionReporter.session != session) {
            exceptionReporter = new NativeExceptionReporter(session);
        }
        return exceptionReporter;
    }

    public static CrashSessionLogger getLogger() {
        if (logger == null) {
            synchronized (SessionManager.class) {
                if (logger == null) {
                    // Built with whatever app session exists at first call, possibly null.
                    // AppSessionInfo.getLogger sets the session later.
                    AppSessionInfo session = appSessionInfo;
                    logger = new CrashSessionLogger(session);
                }
            }
        }
        return logger;
    }

    /**
     * Creates a new SessionInfo object.
     */
    public static synchronized SessionInfo create(Context context, String sessionId, long versionCode, long launchTime, String versionName) {
        // Config is initialised before any session that might read it.
        CrashConfig.init(context);
        SessionInfo session = new SessionInfo(sessionId, versionCode, launchTime, launchTime, versionName);
        sessions.add(session);
        // The scheduler is created once per process, on the first create call.
        if (EnsureScheduler.instance == null) {
            synchronized (EnsureScheduler.class) {
                if (EnsureScheduler.instance == null) {
                    EnsureScheduler.instance = new EnsureScheduler();
                }
            }
        }
        TaskTypePoolExecutor.post(new CrashSessionReportTask(session));
        return session;
    }
}
