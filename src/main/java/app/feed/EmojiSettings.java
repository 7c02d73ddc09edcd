/*
 * Reads the emoji configuration from the settings service and falls back to the shared default
 * when the setting is missing or the read throws.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "sys_emoji_config")
public final class EmojiSettings {

    public static final SystemEmojiConfig DEFAULT = new SystemEmojiConfig();

    public static SystemEmojiConfig getSettings() {
        SystemEmojiConfig systemEmojiConfig;
        try {
            SettingsManager.getInstance();
            systemEmojiConfig = SettingsManager.getSetting("sys_emoji_config", SystemEmojiConfig.class);
            if (systemEmojiConfig == null) {
                systemEmojiConfig = DEFAULT;
            }

        } catch (Throwable th) {
            systemEmojiConfig = DEFAULT;
        }

        return systemEmojiConfig;
    }

    public static boolean isDisabled() {
        // The default config has enableBusiness -1, so a missing or failing setting makes this
        // return true.
        return getSettings().enableBusiness == -1;
    }

}
