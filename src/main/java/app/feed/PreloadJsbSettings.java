package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "preload_jsb_for_build_in_schema")
public final class PreloadJsbSettings {
    /**
     * Defaults are JsbPreloadConfig's discoverRules and loginRules, stored by reference.
     */
    public static PreloadJsbConfig preloadConfig = new PreloadJsbConfig(JsbPreloadConfig.discoverRules, JsbPreloadConfig.loginRules);
}
