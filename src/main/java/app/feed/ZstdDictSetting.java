/*
 * Settings holder under the key UltraLite_zstd_dict_cfg; its static config is declared null.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key="UltraLite_zstd_dict_cfg")
public final class ZstdDictSetting {

    /** @noinspection unused*/
    public static final ZstdDictConfigWrapper config = null;
}
