package feed;

import app.feed.ConfigManager2;

/** Whether the share banner may take the place of a showing download banner. */
public final class ShareBannerConfig {
    private static final ShareBannerConfig instance = new ShareBannerConfig();

    public static ShareBannerConfig get() {
        return instance;
    }

    public boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "share_banner_replace_download_banner", false);
    }
}
