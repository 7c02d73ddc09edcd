package app.feed;

import android.app.Application;

/** The application, read when this class is first used (after the application has started). */
public final class ApplicationProxy {
    public static final Application application = AppEnvironmentHolder.application;

    private ApplicationProxy() {
    }

    public static Application getApplication() {
        return application;
    }
}
