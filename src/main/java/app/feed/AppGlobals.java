package app.feed;

import android.app.Application;
import android.content.Context;

/** The application, read when this class is first used (after the application has started). */
public final class AppGlobals {
    public static final Application application = AppEnvironmentHolder.application;
    public static final Context context = application;

    private AppGlobals() {
    }
}
