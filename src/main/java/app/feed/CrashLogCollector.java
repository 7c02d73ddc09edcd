/*
 * Walks the providers that the current app session holds for a crash type. It returns early when
 * there is no session or the enabled flag is off, and swallows any throwable.
 */
package app.feed;

import com.bytedance.crash.CrashType;

/**
 * Walks the crash info providers registered for a crash type.
 */
public final class CrashLogCollector {

    /**
     * Volatile, so a write from any thread is seen by later collect calls.
     */
    public static volatile boolean enabled = true;

    public static void collect(CrashType crashType) {
        SessionInfo session = SessionManager.appSessionInfo;
        if (session == null || !enabled) {
            return;
        }
        try {
            for (Object provider : session.lock.forType(crashType)) {
            }
        } catch (Throwable ignored) {
        }
    }
}
