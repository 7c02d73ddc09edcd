/*
 * Returns the app's primary locale: the first entry of the configuration's locale list on API 24
 * and later, otherwise the single legacy locale field.
 */
package app.feed;

import android.os.Build;

import java.util.Locale;

public final class LocaleUtils {
    public static Locale getCurrentLocale() {
        if (Build.VERSION.SDK_INT >= 24) {
            return AppEnvironmentHolder.application.getResources().getConfiguration().getLocales().get(0);
        }
        return AppEnvironmentHolder.application.getResources().getConfiguration().locale;
    }
}
