// Stand-in for the lite video editor's LELog2ClientInvoker: its native part (libvelite) is not in this build, so
// its native calls do nothing and hand back empty values (no handle, no data).
package com.ss.android.vesdklite.log;

import app.feed.LogDispatcher;
import app.feed.VeliteNativeLibLoader;

public class LELog2ClientInvoker {
    public static void onNativeCallback_logToLocal(int i, String str, boolean z) {
        LogDispatcher.logToLocal(i, str, z);
    }

    public static void nativeInit() {
    }

    public static void nativeRegisterEffectLog() {
    }

    public static void nativeSetIsToLogcat(boolean z) {
    }


    static {
        // Loads the native library so the native methods resolve on first use of the class.
        VeliteNativeLibLoader.load();
    }
}
