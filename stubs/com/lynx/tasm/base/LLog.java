// Stand-in for the outside hybrid page framework (Lynx): its log. Messages at or above the set
// level go to the Android log; the native writer address and the log delegate are only kept.
package com.lynx.tasm.base;

import android.util.Log;

public class LLog {
    public static volatile int sMinLevel = 2;
    public static volatile long sNativeWriter;
    public static volatile Object sDelegate;

    /** Level 0 verbose, 1 debug, 2 info, 3 warn, 4 error. */
    public static void L(int level, String tag, String msg) {
        if (level < sMinLevel) {
            return;
        }
        int priority;
        switch (level) {
            case 0: priority = Log.VERBOSE; break;
            case 1: priority = Log.DEBUG; break;
            case 2: priority = Log.INFO; break;
            case 3: priority = Log.WARN; break;
            default: priority = Log.ERROR; break;
        }
        Log.println(priority, tag, String.valueOf(msg));
    }

    /** Logs a warning. */
    public static void LBL(String tag, String msg) {
        L(3, tag, msg);
    }

    public static void L(int minLevel) {
        sMinLevel = minLevel;
    }

    public static void L(long nativeWriterAddress) {
        sNativeWriter = nativeWriterAddress;
    }

    public static void L(Object delegate) {
        sDelegate = delegate;
    }
}
