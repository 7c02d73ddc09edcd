package com.ss.android.ugc.aweme.framework.defaults;

import X.ContextAwareLogSink;

import android.content.Context;

public final class InterfaceDefaults {
    /**
     * Always returns an empty tag. setContext ignores both arguments.
     */
    public static String getTag(ContextAwareLogSink logSink2) {
        return "";
    }

    public static void setContext(ContextAwareLogSink logSink2, Context context) {
    }
}
