package app;

import android.app.Application;
import android.os.Build;

import app.feed.AppEnvironmentHolder;

/** Whether the app runs as an instant app, where background workers such as Jato's are not started. */
public final class InstantAppCheck {
    private InstantAppCheck() {
    }

    /** False before the application is set and below API 26, where instant apps report nothing. */
    public static boolean check() {
        Application application = AppEnvironmentHolder.application;
        if (application == null || Build.VERSION.SDK_INT < 26) {
            return false;
        }
        return application.getPackageManager().isInstantApp();
    }
}
