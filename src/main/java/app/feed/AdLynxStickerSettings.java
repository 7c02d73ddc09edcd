/*
 * Member-less class that only carries the settings key in its annotation.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "lynx_sticker_delay_setting")
public final class AdLynxStickerSettings {
}
