/*
 * Binds the settings key to a config instance that holds the default values.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "profile_recommend_card_config")
public final class ProfileRecommendCardConfig {
    public static final ProfileRecUserConfig value = new ProfileRecUserConfig();
}
