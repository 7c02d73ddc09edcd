package app.feed;

import android.content.Context;

/** The application context, read when this class is first used (after the application started). */
public final class AppContextManager {
    public static final Context applicationContext = AppEnvironmentHolder.application;

    private AppContextManager() {
    }
}
