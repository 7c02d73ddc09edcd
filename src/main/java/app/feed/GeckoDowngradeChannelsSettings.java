/*
 * Declares the gecko_downgrade_channels setting as a fixed list of channel names. It also holds a
 * lazily created value that is built at class load.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(
        L = "gecko_downgrade_channels"
)
public final class GeckoDowngradeChannelsSettings {
    /**
     * Twenty-six channel names: feature pages, font packages, share icons and a monitoring script
     * package.
     */
    public static final String[] channels = {
            "aggregation",
            "profile",
            "settings",
            "dm_messages",
            "dm_conversations",
            "suggest_account_popup",
            "inbox",
            "comment",
            "discover",
            "search_home",
            "share",
            "font_regular",
            "font_semibold",
            "font_bold",
            "font_text_regular",
            "font_text_medium",
            "font_text_bold",
            "font_display_regular",
            "font_display_medium",
            "font_display_bold",
            "assets_share_icons",
            "dm_contact",
            "webview_monitor_slardar_js",
            "long_press_list",
            "inbox_detail_list",
            "dm_conversation_settings"
    };
    /**
     * Created at class load independently of the array above.
     */
    public static final LazyFactoryValue channelsLazy;

    static {
        channelsLazy = LazyFactory.create(StringTable.get(764));
    }
}
