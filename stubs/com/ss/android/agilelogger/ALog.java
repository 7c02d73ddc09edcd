// Stand-in for the outside ALog library (a native buffered file logger): without its native part,
// lines go to the platform log and there is no native write function to hand out.
package com.ss.android.agilelogger;

import android.content.Context;
import android.util.Log;

public final class ALog {
    public static volatile boolean sInitSuccess;
    public static ALogConfig sConfig = new ALogConfig();

    /** The logger's settings: its context (L) and the folder it writes to. */
    public static final class ALogConfig {
        public Context L;
        public String logDir;
    }

    private ALog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** Lines go straight to the platform log, so there is nothing buffered to flush. */
    public static void flush() {
    }

    /** The address of the native write function; 0 as no native logger is loaded. */
    public static long getALogSimpleWriteFuncAddr() {
        return 0L;
    }
}
