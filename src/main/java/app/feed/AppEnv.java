package app.feed;

import android.content.Context;

/**
 * The host environment the account pages run in; it hands them the application context and the
 * sink their V3 events go to (the AppLog sender).
 */
public final class AppEnv {
    public static final AppEnv instance = new AppEnv();

    private final AppLogV3EventSink eventSink = new AppLogEventSender();

    private AppEnv() {
    }

    public static AppEnv getInstance() {
        return instance;
    }

    public Context getContext() {
        return AppEnvironmentHolder.application;
    }

    public AppLogV3EventSink getEventSink() {
        return eventSink;
    }
}
