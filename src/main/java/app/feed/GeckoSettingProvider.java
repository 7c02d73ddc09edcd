package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.mini_settings.GeckoSetting;

import java.util.Collections;

/**
 * The offline-resource setting, read from the settings server's lite_gecko_config entry. Without
 * that entry, or when it cannot be read, the offline resources stay off: no backup CDN and no url
 * prefixes.
 */
public final class GeckoSettingProvider {
    private GeckoSettingProvider() {
    }

    public static GeckoSetting getSetting() {
        GeckoSetting setting;
        try {
            SettingsManager.getInstance();
            setting = SettingsManager.getSetting("lite_gecko_config", GeckoSetting.class);
        } catch (Throwable th) {
            setting = null;
        }
        return setting != null ? setting : new GeckoSetting(false, false, Collections.emptyList());
    }
}
