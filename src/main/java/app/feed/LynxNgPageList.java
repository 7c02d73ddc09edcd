/*
 * Holds the default page names tied to the lynx_ng_or_no_diff_page settings key.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "lynx_ng_or_no_diff_page")
/**
 * 存储 lynx 接入 ng 的 page 名
 */
public final class LynxNgPageList {

    /**
     * The array is public and non-final, so any code may replace or mutate it, and readers see
     * whichever array is current.
     */
    public static String[] pageNames = {"share",
            "share_next", "inbox", "profile_favorite",
            "suggest_account_popup", "settings", "music_selection",
            "music_list", "music_playlist",
            "privacy_settings_main",
            "privacy_settings_video", "privacy_settings_downloads",
            "privacy_settings_stitch", "privacy_settings_duet",
            "privacy_settings_liked_videos",
            "privacy_settings_direct_messages", "privacy_settings_comments",
            "privacy_settings_mentions", "privacy_settings_following_list",
            "dm_im_sdk"};

}
