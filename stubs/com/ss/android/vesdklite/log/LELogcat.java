// Stand-in for the lite video editor's native logger (its nativeLog/nativeSetLogLevel live in the
// engine's native library, which this build does not have): lines at or above the set level go to
// the platform log.
package com.ss.android.vesdklite.log;

import android.util.Log;

public class LELogcat {
    private static int level;

    public static void Log(int i, String str, String str2) {
        nativeLog(i, str, str2);
    }

    public static void nativeLog(int i, String str, String str2) {
        if (i >= level) {
            Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, i + 2)), str, str2);
        }
    }

    public static void nativeSetLogLevel(int i) {
        level = i;
    }

    public static void setLogLevel(int i) {
        nativeSetLogLevel(i);
    }
}
