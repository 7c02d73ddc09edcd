package feed;

/**
 * Plain stand-in for the settings-server switch of the share banner taking the place of a showing
 * download banner: its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class ShareBannerConfig {
    private static final ShareBannerConfig instance = new ShareBannerConfig();

    public static ShareBannerConfig get() {
        return instance;
    }

    public boolean isEnabled() {
        return false;
    }
}
