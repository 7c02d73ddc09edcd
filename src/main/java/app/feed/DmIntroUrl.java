/*
 * Holds the DM introduction link under the lite_dm_introduce_url settings key.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "lite_dm_introduce_url")
public final class DmIntroUrl {
    public static final String url = "https://support.tiktok.com/en/using-tiktok/messaging-and-notifications/direct-message-settings";
}
