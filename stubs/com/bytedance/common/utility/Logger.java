// Stand-in for the outside common utility library's logger switch.
package com.bytedance.common.utility;

public final class Logger {
    /** Whether debug output is on; the app turns it on for debug builds. */
    public static volatile boolean sDebug;

    private Logger() {
    }

    public static boolean debug() {
        return sDebug;
    }
}
