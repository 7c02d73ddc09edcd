// Stand-in for the outside Jato performance library (thread priority, core binding, GC blocking).
// Priorities are set through the platform; core binding and GC blocking need its native part,
// which has no library here, so they do nothing. Its listener writes to the platform log.
package com.bytedance.common.jato;

import android.os.Process;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Jato {
    public static volatile boolean sIsDebug;
    public static volatile Config sConfig;
    public static ExecutorService sWorkExecutorService = Executors.newSingleThreadExecutor();
    private static final JatoListener LISTENER = new JatoListener();

    /** The library's settings: LB turns the GC blocker on. */
    public static final class Config {
        public boolean LB;
    }

    /** Receives the library's messages and errors. */
    public static final class JatoListener {
        public void L(String msg) {
            Log.i("Jato", msg);
        }

        public void L(String msg, Throwable error) {
            Log.e("Jato", msg, error);
        }
    }

    private Jato() {
    }

    /** Set once the app has initialised the library; nothing does so here. */
    public static boolean isInited() {
        return sConfig != null;
    }

    public static JatoListener getListener() {
        return LISTENER;
    }

    public static void setPriority(int tid, int priority) {
        try {
            Process.setThreadPriority(tid, priority);
        } catch (RuntimeException e) {
            LISTENER.L("error when set priority", e);
        }
    }

    public static void resetPriority(int tid) {
        setPriority(tid, Process.THREAD_PRIORITY_DEFAULT);
    }

    public static void bindBigCore(int tid) {
    }

    public static void requestBlockGc(long millis) {
    }
}
