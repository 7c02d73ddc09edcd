/*
 * Reads the ConfigModel stored under "zero_rating_setting", with ConfigModel.INSTANCE as the
 * default.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(
    L = "zero_rating_setting")
public final class ZeroRatingSettingHolder {

  public static ConfigModel defaultSetting = ConfigModel.INSTANCE;

  public static final ConfigModel getSetting() {
    final ConfigModel config = SettingsManager.L()
        .L(
            "zero_rating_setting",
            ConfigModel.class,
            defaultSetting
        );
    // A null lookup result falls back to defaultSetting.
    if (config == null) {
      return defaultSetting;
    } else {
      return config;
    }

  }

}
