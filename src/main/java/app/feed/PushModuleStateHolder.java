package app.feed;

import android.content.Context;

/** Push module state: whether its receivers are registered, and the application context. */
public final class PushModuleStateHolder {
    public static volatile boolean registered;

    private PushModuleStateHolder() {
    }

    public static Context getContext() {
        return AppEnvironmentHolder.application;
    }
}
