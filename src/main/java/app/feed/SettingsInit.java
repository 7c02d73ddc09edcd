package app.feed;

import com.ss.android.ugc.aweme.mini_settings.GeckoSetting;

/** Entry to the offline-resource settings, which OfflineResources sets up once per process. */
public final class SettingsInit {
    private SettingsInit() {
    }

    /** Sets up the offline store and reads the gecko setting, if not done yet. */
    public static void init() {
        getSettings();
    }

    public static GeckoSetting getSettings() {
        return OfflineResources.geckoSetting;
    }
}
