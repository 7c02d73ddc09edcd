package com.ss.android.vesdklite.log;

import app.feed.NativeLibLoader2;

public class LELogcat {
    public static void Log(int i, String str, String str2) {
        nativeLog(i, str, str2);
    }

    public static native void nativeLog(int i, String str, String str2);

    public static native void nativeSetLogLevel(int i);

    public static void setLogLevel(int i) {
        nativeSetLogLevel(i);
    }

    static {
        // Loads the native library before nativeLog or nativeSetLogLevel can be called.
        NativeLibLoader2.load();
    }
}
