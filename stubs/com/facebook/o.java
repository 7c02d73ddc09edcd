// Stand-in for the Facebook SDK's FacebookSdk: its init state, settings and flags. There is no
// Facebook backend here; initializing only records the context.
package com.facebook;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class o {
    /** Whether the SDK has been initialized. */
    public static final AtomicBoolean LCCII = new AtomicBoolean(false);
    public static volatile boolean LBL;
    public static volatile boolean LC;
    public static volatile boolean LCC;
    public static volatile Object config;
    public static volatile Context applicationContext;

    /** Sets the SDK configuration used from now on. */
    public static void L(Object sdkConfig) {
        config = sdkConfig;
    }

    /** sdkInitialize: once only. */
    public static synchronized void L(Context context) {
        if (LCCII.get()) {
            return;
        }
        applicationContext = context.getApplicationContext();
        LCCII.set(true);
    }
}
