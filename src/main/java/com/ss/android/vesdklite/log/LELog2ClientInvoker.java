package com.ss.android.vesdklite.log;

import app.feed.LogDispatcher;
import app.feed.NativeLibLoader2;

public class LELog2ClientInvoker {
    public static void onNativeCallback_logToLocal(int i, String str, boolean z) {
        LogDispatcher.logToLocal(i, str, z);
    }

    public static native void nativeInit();

    public static native void nativeRegisterEffectLog();

    public static native void nativeSetIsToLogcat(boolean z);


    static {
        // Loads the native library so the native methods resolve on first use of the class.
        NativeLibLoader2.load();
    }
}
