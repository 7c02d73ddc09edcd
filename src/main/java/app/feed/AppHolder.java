package app.feed;

import android.app.Application;

/** The application, read when this class is first used (after the application has started). */
public final class AppHolder {
    public static final Application application = AppEnvironmentHolder.application;

    private AppHolder() {
    }
}
