package app.feed;

import android.content.Context;

/**
 * Provider for the ug install settings preferences.
 */
public final class UgInstallSettingsProvider extends Provider {

    @Override
    public final Object create(Object ... args) {
        // args[0] must be a Context. An empty array or another type throws.
        return ConfigPrefs.get((Context) args[0], "ug_install_settings_pref", Context.MODE_PRIVATE);
    }

}
