/*
 * Holds a replaceable static provider of install-settings preferences.
 */
package app.feed;

import android.content.SharedPreferences;

public final class UgInstallPrefsHolder {

    public static Provider<SharedPreferences> prefsProvider = new UgInstallSettingsProvider();

}
