package com.ss.android.ugc.aweme.framework.defaults;

import X.LogSink2;

import android.content.Context;

public final class InterfaceDefaults {
    /**
     * Always returns an empty tag. setContext ignores both arguments.
     */
    public static String getTag(LogSink2 logSink2) {
        return "";
    }

    public static void setContext(LogSink2 logSink2, Context context) {
    }
}
