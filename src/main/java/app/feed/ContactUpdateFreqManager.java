/*
 * Looks up the contact update frequency settings by key and falls back to a default config if the
 * lookup throws.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "im_contact_update_freq")
public final class ContactUpdateFreqManager {
    public static final RelationFetchFrequencyConfig getFreqConfig() {
        try {
            SettingsManager.L();
            return (RelationFetchFrequencyConfig)SettingsManager.L("im_contact_update_freq", RelationFetchFrequencyConfig.class);
        }
        catch(Exception e) {
            return new RelationFetchFrequencyConfig();
        }
    }
}
